/*
 * Collects a VAT transmission transfer: sender and recipient accounts, tax identifier, additional
 * info, amount and execution date. onCreate wires focus, click and text-change listeners, sets the
 * execution date to today and leaves the confirm button disabled. It then starts a task that loads
 * a single account, which arrives through bindAccount as the default sender. Sender and recipient
 * choices return through onActivityResult with request codes 42 and 43. validateForm checks the
 * recipient and then runs the field validators in a fixed order. handleValidationResponse either
 * stores the server's uuid and opens the confirmation screen with a display DTO, or shows the
 * server's errors next to their fields and scrolls down.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission;

import org.threeten.bp.LocalDate;

import transfers.vat.DatePickerClickListener;
import transfers.vat.RecipientAccountsClickListener;
import transfers.vat.SenderAccountsClickListener;
import transfers.vat.ValidateTransferClickListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.databinding.EvneLinBinding;
import app.input.AmountFormatter;
import app.login.support.AmountFieldRules;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import app.sync.AccountFormatter;
import app.task.VatAccountsLoadTask;
import app.transfer.FocusClearTouchListener;
import app.transfer.TransferFieldFocusListener;
import app.util2.TextUtils2;

import com.google.firebase.crashlytics.internal.common.e_2;

import intents.IntentBuilder;

import validation.FieldValidator;

import validation.DateFormats;
import validation.ValidationData;
import validation.Validator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateVatTransmissionTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.model.dto.TransferVatTransmissionConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTaxAdditionalInfoEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinTaxIdentifierEditText;
import pl.psbank.psbankpl.R;

public class TransferVatTransmissionActivity extends LogoutBaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public EvneLinBinding binding;
    /**
     * Stays null until the default account loads or the user chooses one with a non-null common
     * account number.
     */
    public AccountWithVat senderAccount;
    /**
     * Cleared to null again when the user picks a sender whose common account number matches this
     * recipient's.
     */
    public AccountWithVat recipientAccount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_vat_transmission);
        setupBackButton(R.string.title_transfer_vat_transmission);

        binding.transferType.setText(R.string.tax_transmission);

        // The amount filter is attached before the text watcher below, so the watcher sees only
        // input that passes the filter.
        AmountFormatter.applyAmountFilter(binding.amount);
        // Today's date is used as the default execution date, in the Polish date format.
        binding.executionDate.setText(LocalDate.now().format(DateFormats.
                polishDateFormat));

        // The general error label stays hidden until handleValidationResponse fills it with server
        // errors.
        binding.generalError.setVisibility(View.GONE);
        //onTouch
        binding.scrollView.setOnTouchListener(new FocusClearTouchListener(this, 1));

        //onClick
        binding.executionDate.setOnClickListener(
                new DatePickerClickListener(this, ResourceHelper.getIntegerValue
                        (R.integer.debounce_long_block_time_ms)));

        //onFocusChange
        TransferFieldFocusListener focusChangeListener = new TransferFieldFocusListener(this, 1);
        // One listener instance is shared by all five input fields.
        binding.taxIdentifier.setOnFocusChangeListener(focusChangeListener);
        binding.additionalInfo.setOnFocusChangeListener(focusChangeListener);
        binding.amount.setOnFocusChangeListener(focusChangeListener);
        binding.recipientAccountNumber.setOnFocusChangeListener(focusChangeListener);
        binding.executionDate.setOnFocusChangeListener(focusChangeListener);

        //onClick
        binding.senderAccountLayout.setOnClickListener(new SenderAccountsClickListener(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        binding.recipientAccountLayout.setOnClickListener(new RecipientAccountsClickListener(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        //onTextChange
        CallbackTextWatcher callbackTextWatcher = new CallbackTextWatcher(new e_2
                (this, 17));
        // One watcher instance is shared, so a change in any of the five fields reaches the same
        // callback.
        binding.additionalInfo.addTextChangedListener(callbackTextWatcher);
        binding.taxIdentifier.addTextChangedListener(callbackTextWatcher);
        binding.amount.addTextChangedListener(callbackTextWatcher);
        binding.recipientAccountNumber.addTextChangedListener(callbackTextWatcher);
        binding.executionDate.addTextChangedListener(callbackTextWatcher);

        binding.confirmButton.setOnClickListener(new ValidateTransferClickListener(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        // The loading overlay is shown before the account request below is started.
        onLoadingChanged(true);
        // perPage 1 on page 1 asks for only one account, which is bound as the default sender.
        GetSpecificAccountsParameters getSpecificAccountsParameters =
                GetSpecificAccountsParameters.builder().extendedProfile(profile).
                        pageInfo((PageRequestInfo.builder()).pageId(String.valueOf(1))
                                .perPage(1).build()).build();

        (new VatAccountsLoadTask(this)).
                execute(getSpecificAccountsParameters);
        // The confirm button starts disabled.
        ViewUtils.setButtonEnabled(binding.confirmButton, false);
    }

    /**
     * Builds new AccountBaseInfo objects carrying name, number, type, available balance, currency
     * and VAT account from each input; only these six fields are passed through the builders. Both
     * arguments must be non-null.
     */
    public static AccountWithVat toAccountWithVat(AccountBaseInfo commonAccount, AccountBaseInfo vatAccount) {
        final AccountBaseInfo commonAccountInfo =
                AccountBaseInfo.builder().accountName(commonAccount.getAccountName()).accountNumber
                        (commonAccount.getAccountNumber()).accountType(commonAccount.getAccountType
                        ()).availableBalance(commonAccount.getAvailableBalance()).currency
                        (commonAccount.getCurrency()).vatAccount(commonAccount.getVatAccount()).build();
        final AccountBaseInfo vatAccountInfo = AccountBaseInfo.builder().accountName(vatAccount.getAccountName()).
                accountNumber(vatAccount.getAccountNumber()).accountType(vatAccount.getAccountType()).
                availableBalance(vatAccount.getAvailableBalance()).currency(vatAccount.getCurrency()).
                vatAccount(vatAccount.getVatAccount()).build();
        return AccountWithVat.builder()
                .commonAccount(commonAccountInfo)
                .vatAccount(vatAccountInfo)
                .build();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AccountWithVat chosenAccount;
        // Code 42 brings back a sender choice and code 43 a recipient choice; any other code, or a
        // result that is not OK, changes nothing here.
        if (requestCode == 42) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK the returned intent must carry this extra; a null data or extra
                // would throw below.
                chosenAccount = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
                clearErrorLabels();
                // For example, if the recipient's common account ends in 1234 and the new sender's
                // does too, the recipient is dropped and the placeholder reappears, so the same
                // account cannot be both sides.
                if (recipientAccount != null && TextUtils2.equalStrings(
                        chosenAccount.getCommonAccount().getAccountNumber(),
                        recipientAccount.getCommonAccount().getAccountNumber())
                ) {
                    recipientAccount = null;
                    binding.recipientAccountNumber.setText("");
                    binding.recipientAccountName.setText("");
                    binding.recipientAccountNumber.setVisibility(View.GONE);

                    binding.recipientAccountName.setVisibility(View.GONE);
                    binding.recipientPlaceholder.setVisibility(View.VISIBLE);
                }
                // The sender is applied even when the recipient was just cleared.
                setSenderAccount(chosenAccount);
            }
        } else if (requestCode == 43 &&
                resultCode == RESULT_OK) {
            chosenAccount = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
            clearErrorLabels();
            // A choice whose common account number is null is ignored, and the previous recipient
            // stays.
            if (chosenAccount.getCommonAccount().getAccountNumber() != null) {
                recipientAccount = chosenAccount;
                final AccountBaseInfo vatAccount = recipientAccount.getVatAccount();
                // The name and number shown come from the VAT account, not the common account.
                binding.recipientAccountName.setText(vatAccount.getAccountName());
                f_2.f(vatAccount, binding.recipientAccountNumber);
                binding.recipientPlaceholder.setVisibility(View.GONE);
                binding.recipientAccountName.setVisibility(View.VISIBLE);
                binding.recipientAccountNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empties and hides all seven error labels, both the client-side labels and those filled from
     * server errors; it runs after each account choice.
     */
    public final void clearErrorLabels() {
        binding.taxIdentifierError.setText("");
        binding.taxIdentifierError.setVisibility(View.GONE);
        binding.additionalInfoError.setText("");
        binding.additionalInfoError.setVisibility(View.GONE);
        binding.amountError.setText("");
        binding.amountError.setVisibility(View.GONE);
        binding.amountServerError.setText("");
        binding.amountServerError.setVisibility(View.GONE);
        binding.executionDateError.setText("");
        binding.executionDateError.setVisibility(View.GONE);
        binding.transferTypeError.setText("");
        binding.transferTypeError.setVisibility(View.GONE);
        binding.generalError.setText("");
        binding.generalError.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        if (loading) {
            binding.loadingBackground.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.loadingBackground.setVisibility(View.GONE);
            hideProgress();
        }
    }

    @Override
    public final void bindAccount(AccountWithVat accountWithVat) {
        // The result of the account loading task arrives here and is applied like a user choice.
        setSenderAccount(accountWithVat);
    }

    public final void setSenderAccount(AccountWithVat accountWithVat) {
        // An account without a common account number leaves the current sender and its views
        // unchanged.
        if (accountWithVat.getCommonAccount().getAccountNumber() == null) {
            return;
        }
        this.senderAccount = accountWithVat;
        final AccountBaseInfo vatAccount = senderAccount.getVatAccount();
        binding.senderAccountName.setText(vatAccount.getAccountName());
        f_2.f(vatAccount, binding.senderAccountNumber);
        // Balance and currency are taken from the VAT account, matching the name and number shown
        // above.
        binding.senderAccountBalance.setText(AccountFormatter.formatBalance(vatAccount));
        binding.senderAccountCurrency.setText(vatAccount.getCurrency());
    }

    /**
     * Only the 33-character maximum-length rule is in the list passed to the validator.
     */
    public final boolean validateAdditionalInfo(boolean focusNeeded) {
        EvneLinBinding viewBinding = binding;
        Validator additionalInfoRule1 = AmountFieldRules.requiredRule;
        TransferTaxAdditionalInfoEditText additionalInfoView = viewBinding.additionalInfo;
        TextView additionalInfoError = viewBinding.additionalInfoError;
        List additionalInfoRules = Collections.singletonList(AmountFieldRules.maxLength33Rule);
        return FieldValidator.validate(new ValidationData
                (additionalInfoView, additionalInfoError, null, null, focusNeeded, additionalInfoRules, null));
    }

    /**
     * The tax identifier must be present and at most 14 characters long.
     */
    public final boolean validateTaxIdentifier(boolean focusNeeded) {
        EvneLinBinding viewBinding = binding;
        Validator taxIdentifierRule1 = AmountFieldRules.requiredRule;
        EvneLinTaxIdentifierEditText taxIdentifierView = viewBinding.taxIdentifier;
        TextView taxIdentifierError = viewBinding.taxIdentifierError;
        List taxIdentifierRules = Arrays.asList(new Validator[]{
                AmountFieldRules.requiredRule, AmountFieldRules.maxLength14Rule});
        return FieldValidator.validate(new ValidationData
                (taxIdentifierView, taxIdentifierError, null, null, focusNeeded, taxIdentifierRules, null));
    }

    /**
     * The amount is checked with the required rule and then the optional rule.
     */
    public final boolean validateAmount(boolean focusNeeded) {
        EvneLinBinding viewBinding = binding;
        Validator amountRule1 = AmountFieldRules.requiredRule;
        TransferAmountEditTextWithoutPasting amountView = viewBinding.amount;
        TextView amountError = viewBinding.amountError;
        List amountRules = Arrays.asList(new Validator[]{
                AmountFieldRules.requiredRule, AmountFieldRules.optionalRule});
        return FieldValidator.validate(new ValidationData
                (amountView, amountError, null, null, focusNeeded, amountRules, null));
    }

    /**
     * The execution date must be present and must meet the minimum-length rule.
     */
    public final boolean validateExecutionDate(boolean focusNeeded) {
        EvneLinBinding viewBinding = binding;
        Validator executionDateRule1 = AmountFieldRules.requiredRule;
        TransferExecutionDateEditText executionDateField = viewBinding.executionDate;
        TextView executionDateError = viewBinding.executionDateError;
        List executionDateRules = Arrays.asList(new Validator[]{
                AmountFieldRules.requiredRule, AmountFieldRules.minLengthRule});
        return FieldValidator.validate(new ValidationData
                (executionDateField, executionDateError, null, null, focusNeeded, executionDateRules, null));
    }

    /**
     * The && chain stops at the first failure. An empty recipient returns false without running
     * any field validator, and a bad tax identifier means the later fields are not checked or
     * marked.
     */
    public final boolean validateForm(boolean focusNeeded) {
        final boolean recipientValid = this.binding.recipientAccountNumber.getText() != null &&
                TextUtils2.isNotEmpty(this.binding.recipientAccountNumber.getText().toString());

        return recipientValid &&
                this.validateTaxIdentifier(focusNeeded)
                && this.validateAdditionalInfo(focusNeeded)
                && this.validateAmount(focusNeeded)
                && this.validateExecutionDate(focusNeeded);
    }

    public final void handleValidationResponse(ValidateVatTransmissionTransferResponse validationResponse) {
        // On success both senderAccount and recipientAccount must be set, because their accounts
        // are read below.
        if (validationResponse.getValid()) {
            // The sender and recipient are rebuilt through toAccountWithVat, so the DTO holds new
            // account objects rather than the activity's fields.
            final TransferVatTransmissionConfirmationDisplayDTO displayDTO =
                    TransferVatTransmissionConfirmationDisplayDTO.builder()
                            .additionalInfoCodesList(validationResponse.getAdditionalInfoCodes())
                            .senderAccountWithVat(TransferVatTransmissionActivity.toAccountWithVat
                                    (this.senderAccount.getCommonAccount(), this.senderAccount.getVatAccount()))
                            .recipientAccountWithVat(TransferVatTransmissionActivity.toAccountWithVat
                                    (this.recipientAccount.getCommonAccount(), this.recipientAccount.getVatAccount()))
                            .vatTransmissionData(validationResponse.getVatTransmissionData())
                            .build();
            // zapisz uuid
            UuidPreferences.getInstance(this.getApplicationContext()).saveUuid(validationResponse.getUuid());
            // The uuid is saved before the confirmation screen is started.
            IntentBuilder intentBuilder = new IntentBuilder(this, TransferVatTransmissionConfirmationActivity.class);
            intentBuilder.putExtra("pl.com.bravivex.mobilenet.view.activity.TransferVatTransmissionConfirmationDisplayDTO", displayDTO);
            intentBuilder.start();
        } else {
            // Every field receives the same error list and picks out its own entries; server
            // errors for the amount go to amountServerError rather than the client-side
            // amountError.
            final List<ErrorMessage> errorMessages = validationResponse.getErrors();
            this.binding.additionalInfo.showErrors(errorMessages, this.binding.additionalInfoError);
            this.binding.taxIdentifier.showErrors(errorMessages, this.binding.taxIdentifierError);
            this.binding.amount.showErrors(errorMessages, this.binding.amountServerError);
            this.binding.executionDate.showErrors(errorMessages, this.binding.executionDateError);
            this.binding.transferType.showErrors(errorMessages, this.binding.transferTypeError);
            this.binding.generalError.showErrors(errorMessages);
            // For example, if the scroll view's bottom is at 1800 px, scrollY is animated to 1950.
            final int bottomScroll = this.binding.scrollView.getBottom() + 150;
            final ObjectAnimator gradientAnimator =
                    ObjectAnimator.ofInt(this.binding.scrollView, "scrollY", bottomScroll);
            // The duration comes from an integer resource, and LinearOutSlowInInterpolator makes
            // the scroll slow down as it ends.
            final AnimatorSet as = (new AnimatorSet()).setDuration(this.getResources().getInteger(R.integer.scroll_to_bottom_animation_duration));
            as.setInterpolator(new LinearOutSlowInInterpolator());
            as.playTogether(gradientAnimator);
            as.start();
        }
    }
}
