/*
 * Runs the form for an investment proposal: the user picks an account, enters an amount, sets the
 * renewal and capitalization switches and accepts the product's regulations. onCreate reads the
 * product from the intent, builds the presenter and the ProductAccount helper, fills in the
 * product details, attaches the listeners and decides whether submit starts enabled. validateForm
 * sets that enabled state by combining the account check, the amount validators and the regulation
 * checkboxes. onProposalValidated takes a validation response and either opens the confirmation
 * screen or spreads its one error over the form. setAccount writes into both the helper and the
 * presenter, so onCreate must create them first.
 */
package pl.com.bravivex.mobilenet.view.activity.investment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.ui.listeners.ProgressActivityBase;
import app.blik.p2p.ProposalCheckChangeListener;
import app.blik.ui2.BlikInvestmentCheckListener;
import app.databinding.InvestmentBindingBase;
import app.blik.ui.FormFocusChangeListener;
import form.AccountClickListener;
import app.investment.InvestmentFormPresenter;
import app.sync.AccountFormatter;
import app.input.AmountFormatter;
import listener.FormTouchListener;
import listener.InfoClickListener;
import listener.SubmitClickListener;
import app.account.link.ProductAccount;
import app.login.pin.RegulationListBuilder;
import validation.FieldValidator;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import app.transition.TransitionType;
import validation.Validator;
import validation.ValidationData;
import app.validator.AmountRangeValidator;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;

import java.util.Objects;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentDuration;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentProduct;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentRegulation;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentSpecialOfferType;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentType;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateInvestmentProposalResponse;
import pl.com.bravivex.mobilenet.model.dto.InvestmentProposalConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.psbank.psbankpl.R;

public class InvestmentProposalFormActivity extends ProgressActivityBase {

    /**
     * Maps each regulation checkbox's view id to its view. It is filled only in onCreate and only
     * when the product has regulations, so an empty map means there is nothing to accept.
     */
    public final HashMap<Integer, CheckBox> regulationCheckBoxes = new HashMap<>();
    /**
     * True after an invalid response has been shown on the form, and reset to false after a valid
     * one.
     */
    public boolean showingErrors;
    /**
     * Assigned only when the chosen account has a number, so an account without one leaves the
     * previous value in place.
     */
    public AccountWithVat selectedAccount;
    public InvestmentProduct investmentProduct;
    public InvestmentFormPresenter presenter;
    /**
     * Carries the binding, the product and the chosen account that validateForm and setAccount
     * read.
     */
    public ProductAccount formHelper;
    /**
     * Registered in a field initializer because the Activity Result API only accepts registration
     * before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new e_2(this, 7));
    public InvestmentBindingBase binding;
    /**
     * One Runnable is shared by every delayed scroll, so posting it again needs no new object.
     */
    public final ScrollToBottomTask scrollToBottomTask = new ScrollToBottomTask();

    /**
     * Returns true only when the helper's account has a number, the amount passes all three
     * validators and every regulation box is checked. showErrors decides whether failures are
     * written to the amount error text; onCreate passes false, so the first check shows nothing.
     * For example, with limits of 1000 and 50000, an amount of 500 fails the range check and the
     * result is false even when every box is checked.
     */
    public final boolean validateForm(boolean showErrors) {
        boolean result = false;
        if (formHelper.hasAccountNumber()) {
            // The amount must lie between the product's minimum and maximum
            LinkedList<BigDecimal> amountLimits = new LinkedList<>();
            InvestmentProduct product = formHelper.product;
            amountLimits.add(product.getMinAmount());
            amountLimits.add(product.getMaxAmount());
            // The limits list holds the minimum first and the maximum second.
            AmountRangeValidator amountRangeValidator = new AmountRangeValidator(amountLimits);
            InvestmentBindingBase formBinding = formHelper.source;
            List<Validator> validators = Arrays.asList(new Validator[]{
                    ProductAccount.DEFAULT_REQUEST, ProductAccount.DISABLED_MODE, amountRangeValidator});
            if (FieldValidator.validate(new ValidationData(formBinding.amountInput, formBinding.amountErrorText,
                    null, null, showErrors, validators, null))) {
                // With no regulations this is true right away; allMatch on an empty stream would
                // also give true.
                result = regulationCheckBoxes.isEmpty() || regulationCheckBoxes
                        .values()
                        .stream()
                        .allMatch(CheckBox::isChecked);
            }
        }
        return result;
    }

    /**
     * A valid response becomes a display DTO for the confirmation screen. An invalid one leaves
     * the user on this form with its single error shown and submit disabled.
     */
    public final void onProposalValidated(ValidateInvestmentProposalResponse response) {
        if (response.isValid()) {
            InvestmentProposalConfirmationDisplayDTO displayData = InvestmentProposalConfirmationDisplayDTO.builder()
                    .investmentProduct(response.getInvestmentProduct())
                    .accountNumber(response.getAccountNumber())
                    .amount(response.getAmount())
                    .currency(response.getCurrency())
                    .renewable(response.isRenewable())
                    .capitalization(response.isCapitalization())
                    .build();
            // Saves the response's uuid in app-wide preferences before leaving the form.
            UuidPreferences.getInstance(getApplicationContext()).saveUuid(response.getUuid());
            presenter.reset();
            showingErrors = false;
            Intent intent = new Intent(this, InvestmentProposalConfirmationActivity.class);
            // Intent extras must be Serializable or Parcelable, so the DTO has to stay one of
            // those to be passed this way.
            intent.putExtra("InvestmentProposalConfirmationDisplayDTO", displayData);
            startActivity(intent);
        } else {
            // The single error is wrapped in a list and given to each error view. The amount input
            // draws it in its separate container instead of on itself.
            List errors = Collections.singletonList(response.getError());
            showingErrors = true;
            binding.accountErrorField.showErrors(errors, binding.accountErrorField);
            binding.amountInput.showErrors(errors, binding.amountErrorContainer);
            binding.renewalErrorField.showErrors(errors, binding.renewalErrorField);
            binding.capitalizationErrorField.showErrors(errors, binding.capitalizationErrorField);
            binding.errorSummaryView.showErrors(errors);

            // Scrolls to the bottom 10 ms later, using the shared task.
            binding.scrollView.postDelayed(scrollToBottomTask, 10);
            ViewUtils.setButtonEnabled(binding.submitButton, false);

            binding.scrollView.post((new androidx.core.widget.c(this, 4)));
        }
    }

    /**
     * The account goes into the helper first because hasAccountNumber reads it from there. Without
     * a number, the account rows are hidden, the no-account label is shown and the selector looks
     * disabled, while selectedAccount and presenter.account stay unchanged. With a number, the
     * name, the formatted number, the balance and the currency are filled in.
     */
    public final void setAccount(AccountWithVat account) {
        this.formHelper.account = account;
        if (!formHelper.hasAccountNumber()) {
            presenter.binding.accountName.setVisibility(View.GONE);
            presenter.binding.accountNumber.setVisibility(View.GONE);
            presenter.binding.noAccountLabel.setVisibility(View.VISIBLE);
            presenter.binding.accountDetails.setVisibility(View.GONE);
            presenter.binding.accountSelectorBackground.setBackgroundResource(R.drawable.action_form_edit_text_disabled_bg);
        } else {
            selectedAccount = account;
            presenter.account = account;
            AccountBaseInfo commonAccount = account.getCommonAccount();
            presenter.binding.accountName.setGravity(Gravity.START);
            presenter.binding.accountName.setText(commonAccount.getAccountName());
            presenter.binding.accountNumber.setText(AmountFormatter.formatAccountNumber(commonAccount.getAccountNumber()));
            presenter.binding.accountBalance.setText(AccountFormatter.formatBalance(commonAccount));
            // presenter.account was set to account just above, so this is the currency of
            // commonAccount.
            presenter.binding.currencyLabel.setText(presenter.account.getCommonAccount().getCurrency());
        }
    }

    /**
     * super is not called, so the default back handling is skipped. The products list is started
     * from the presenter's context with a right-ward transition.
     */
    @Override
    public final void onBackPressed() {
        Context context = presenter.context;
        Intent intent = new Intent(context, InvestmentProductsActivity.class);
        intent.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_investment_proposal_form);
        setBackNavigation(R.string.investment_proposal_title, this, InvestmentProductsActivity.class, true);

        // The product comes from the "investmentProductExtra" extra. If that extra is missing,
        // investmentProduct is null and getRegulations below throws.
        investmentProduct = (InvestmentProduct) getIntent().getSerializableExtra("investmentProductExtra");

        presenter = new InvestmentFormPresenter(this);
        formHelper = new ProductAccount(binding, investmentProduct);
        // progressView is inherited and marks the loading overlay that ProgressActivityBase shows.
        progressView = findViewById(R.id.investment_loading_background);

        AmountFormatter.applyAmountFilter(binding.amountInput);

        presenter.reset();

        binding.scrollView.setOnTouchListener(new FormTouchListener(this));
        // The account, info and submit click listeners share one debounce time read from
        // resources.
        presenter.binding.accountSelector.setOnClickListener(new AccountClickListener(presenter,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        binding.infoButton.setOnClickListener(new InfoClickListener(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        binding.amountInput.setOnFocusChangeListener(new FormFocusChangeListener(this, 1));
        binding.amountInput.addTextChangedListener(new CallbackTextWatcher(
                new com.google.firebase.crashlytics.internal.common.d_2(this, 3)));
        // One listener instance serves both the renewal switch and the capitalization switch.
        ProposalCheckChangeListener switchCheckedChangeListener = new ProposalCheckChangeListener(this, 1);
        binding.renewableSwitch.setOnCheckedChangeListener(switchCheckedChangeListener);
        binding.capitalizationSwitch.setOnCheckedChangeListener(switchCheckedChangeListener);
        binding.submitButton.setOnClickListener(new SubmitClickListener(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        List<InvestmentRegulation> regulations = investmentProduct.getRegulations();
        // A null or empty list leaves the container hidden and the map empty, so validateForm
        // ignores regulations.
        if (!Objects.isNull(regulations) && !regulations.isEmpty()) {

            RegulationListBuilder regulationListBuilder = new RegulationListBuilder(this, regulations);
            binding.regulationsContainer.addView(regulationListBuilder.container);
            binding.regulationsContainer.setVisibility(View.VISIBLE);
            // The builder's container is added to the layout first because findViewById only
            // searches views already attached to this activity.
            for (Integer id : regulationListBuilder.checkedIds) {
                regulationCheckBoxes.put(id, findViewById(id));
            }
            for (CheckBox regulationCheckBox : regulationCheckBoxes.values()) {
                regulationCheckBox.setOnCheckedChangeListener(new BlikInvestmentCheckListener(this, 1));
            }
        }
        setRetryAction(new androidx.core.view.a_2(this, 8));

        // The header fields are filled from the presenter's product and binding, not from the
        // local investmentProduct.
        InvestmentBindingBase presenterBinding = presenter.binding;
        InvestmentProduct product = presenter.product;
        presenterBinding.productName.setText(product.getName());
        String percentage = AmountFormatter.formatAmount(product.getPercentage())
                + presenter.context.getString(R.string.percent_sign);
        presenterBinding.percentageValue.setText(percentage);
        InvestmentDuration duration = product.getDuration();
        // The duration is shown as its value and its unit joined by one space.
        String durationText = duration.getValue() + " " + duration.getUnit();
        presenterBinding.durationValue.setText(durationText);

        // Each limit is shown as the formatted amount, a space, then the product's currency.
        String minAmount = AmountFormatter.formatAmount(product.getMinAmount()) + " " + product.getCurrency();
        presenterBinding.minAmountValue.setText(minAmount);
        String maxAmount = AmountFormatter.formatAmount(product.getMaxAmount()) + " " + product.getCurrency();
        presenterBinding.maxAmountValue.setText(maxAmount);

        InvestmentSpecialOfferType specialOfferType = product.getSpecialOfferType();
        // The special-offer label is visible only for FOR_NEW_FUNDS.
        presenterBinding.specialOfferLabel.setVisibility(
                specialOfferType == InvestmentSpecialOfferType.FOR_NEW_FUNDS ? View.VISIBLE : View.GONE);

        presenterBinding.renewableSwitch.setColor(presenter.context.getColor(R.color.colorPrimary));
        InvestmentType productType = product.getType();
        View renewableLabel = presenterBinding.renewableLabel;
        View nonRenewableLabel = presenterBinding.nonRenewableLabel;
        SwitchColored renewableSwitch = presenterBinding.renewableSwitch;
        // A fixed type locks the switch and hides it: NON_RENEWABLE forces it off and RENEWABLE
        // forces it on, each with a matching label. Any other type leaves the switch visible for
        // the user to choose.
        if (InvestmentType.NON_RENEWABLE == productType) {
            renewableSwitch.setChecked(false);
            renewableSwitch.setVisibility(View.GONE);
            nonRenewableLabel.setVisibility(View.VISIBLE);
            renewableLabel.setVisibility(View.GONE);
        }
        if (InvestmentType.RENEWABLE == product.getType()) {
            renewableSwitch.setChecked(true);
            renewableSwitch.setVisibility(View.GONE);
            nonRenewableLabel.setVisibility(View.GONE);
            renewableLabel.setVisibility(View.VISIBLE);
        }

        // The switch is read after the type rules above. If it is on and the product allows
        // capitalization, the capitalization switch is shown. If it is on and the product does not
        // allow it, the layout's defaults stay. If it is off, capitalization is forced off and
        // replaced by its label.
        boolean renewable = binding.renewableSwitch.isChecked();
        presenter.binding.capitalizationSwitch.setColor(presenter.context.getColor(R.color.colorPrimary));
        if (renewable) {
            if (presenter.product.isCapitalization()) {
                presenter.binding.capitalizationSwitch.setVisibility(View.VISIBLE);
                presenter.binding.noCapitalizationLabel.setVisibility(View.GONE);
            }
        } else {
            presenter.binding.capitalizationSwitch.setChecked(false);
            presenter.binding.capitalizationSwitch.setVisibility(View.GONE);
            presenter.binding.noCapitalizationLabel.setVisibility(View.VISIBLE);
        }

        // Submit starts enabled only if the prefilled form already passes, and no errors are shown
        // at this point.
        ViewUtils.setButtonEnabled(binding.submitButton, validateForm(false));
    }

    /**
     * Scrolls the form to its bottom, back to the regulations after one of them was downloaded.
     */
    public final void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The activity's subscriptions are cleared after the base class is destroyed.
        clearSubscriptions();
    }

    /**
     * Does the same as scrollToBottom, but as a Runnable that postDelayed can take. As an inner
     * class it reads the activity's current binding.
     */
    private final class ScrollToBottomTask implements Runnable {
		@Override
		public void run() {
			binding.scrollView.fullScroll(View.FOCUS_DOWN);
		}
	}
}
