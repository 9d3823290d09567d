/*
 * Runs the phone top-up form, where the user picks a sender account, an operator and an amount,
 * enters a phone number and ticks the terms before the server validates the transfer. onCreate
 * binds the views, wires click, focus, checkbox and text listeners, and starts background
 * requests. When the intent carries a repeatable transfer, onCreate fills the account, operator,
 * phone and amount from it. Picker results come back through onActivityResult and are passed to
 * the setters. The amount field decides whether validateForm checks the typed amount against the
 * static range. handleValidationResponse either opens the confirmation screen or shows the server
 * errors on the form.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.topup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.blik.ui.FormFocusChangeListener;
import app.blik.ui2.ToggleCheckListener;
import app.databinding.TopUpBinding;
import app.input.AmountFormatter;
import app.input.PhoneNumberFormatter;
import intents.IntentBuilder;
import app.login.support.CallbackTextWatcher;
import app.login.support.PhoneNumberValidation;
import app.login.support.ResourceHelper;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import validation.FieldValidator;
import app.sync.AccountFormatter;
import app.task.AccountsTask2;
import app.task.ApiResponseTask;
import app.task.GetOperatorsTask;
import app.task.ServerRequestTask2;
import app.tax.ui.FocusClearTouchListener;
import app.topup.AmountsClick;
import app.topup.OperatorsClick;
import app.topup.SenderAccountsClick;
import app.topup.ValidateClick;
import payments.FastPaymentsView;
import network.DateUtils;
import app.validator.AmountRangeValidator;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;

import validation.PeselValidator;
import validation.ValidationData;
import validation.Validator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateTopUpTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.OperatorInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.model.dto.RepeatableTransferDTO;
import pl.com.bravivex.mobilenet.model.dto.SenderWithoutVatDTO;
import pl.com.bravivex.mobilenet.model.dto.TransferTopUpConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.psbank.psbankpl.R;

public class TransferTopUpActivity extends FastPaymentsView {

    /**
     * Static, so it keeps the range from the last operator with RANGE values across instances of
     * this screen. It is replaced only when such an operator comes back from the picker.
     * validateForm passes it as the third amount validator.
     */
    public static AmountRangeValidator amountRange;

    public TopUpBinding binding;

    public ScrollView scrollView;
    /**
     * Posted with a 10 ms delay after server errors are shown, so the form scrolls to the bottom.
     * onDestroy removes it so a pending post does not run after the activity is gone.
     */
    public final Runnable scrollRunnable = () -> scrollView.fullScroll(ScrollView.FOCUS_DOWN);

    public LinearLayout progressLayout;

    public LinearLayout chooseAccountLayout;
    public TextView senderNameText;
    public TextView senderAccountText;
    public TextView senderBalanceText;

    public LinearLayout chooseOperatorLayout;
    public TextView operatorNameText;
    public PhoneNumberEditText phoneNumberEditText;

    public LinearLayout rangeLayout;

    public TransferAmountEditTextWithoutPasting amountEditText;

    public LinearLayout fixedAmountLayout;
    public TextView amountText;

    public CheckBox termsCheckBox;

    public TextView phoneErrorText;
    public TextView phoneBackendErrorText;
    public TextView amountErrorText;
    public TextView amountBackendErrorText;
    public TextView termsText;

    public TransferValidationGeneralErrorsTextView generalErrorsView;

    public Button submitButton;

    public AccountWithVat senderAccount;
    public OperatorInfo operatorInfo;
    /**
     * Amount chosen from the fixed list. ZERO means nothing has been chosen, and validateForm then
     * checks the typed amount field instead. The field is reset to ZERO whenever a new operator
     * comes back from the picker.
     */
    public BigDecimal amount = BigDecimal.ZERO;
    /**
     * Set only on the repeat path in onCreate; otherwise it stays null, and updateOperatorAmount
     * dereferences it.
     */
    public RepeatableTransferDTO repeatableTransfer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_top_up);
        setupBackButton(R.string.title_transfer_phone_top_up);

        scrollView = binding.scrollView;

        progressLayout = binding.progressLayout;

        chooseAccountLayout = binding.chooseAccountLayout;
        senderNameText = binding.senderNameText;
        senderAccountText = binding.senderAccountText;
        senderBalanceText = binding.senderBalanceText;

        chooseOperatorLayout = binding.chooseOperatorLayout;
        operatorNameText = binding.operatorNameText;
        // Starts as an empty operator, so code that reads operatorInfo before any pick gets an
        // object rather than null.
        operatorInfo = new OperatorInfo();
        phoneNumberEditText = binding.phoneNumberEditText;

        rangeLayout = binding.rangeLayout;
        amountEditText = binding.amountEditText;

        fixedAmountLayout = binding.fixedAmountLayout;
        amountText = binding.amountText;

        phoneErrorText = binding.phoneErrorText;
        phoneBackendErrorText = binding.phoneBackendErrorText;
        amountErrorText = binding.amountErrorText;
        amountBackendErrorText = binding.amountBackendErrorText;

        AmountFormatter.applyAmountFilter(amountEditText);

        termsCheckBox = binding.termsCheckBox;
        termsText = binding.termsText;
        submitButton = binding.submitButton;

        generalErrorsView = binding.generalErrorsView;
        generalErrorsView.setVisibility(View.GONE);

        // Touches on the scroll area go to a shared listener class built with this activity and a
        // mode number.
        scrollView.setOnTouchListener(new FocusClearTouchListener(this, 1));

        // The account, operator and amount pickers and the submit button all read the same
        // debounce time from resources.
        SenderAccountsClick senderAccountsClick = new SenderAccountsClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        chooseAccountLayout.setOnClickListener(senderAccountsClick);

        OperatorsClick operatorsClick = new OperatorsClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        chooseOperatorLayout.setOnClickListener(operatorsClick);

        AmountsClick amountsClick = new AmountsClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        fixedAmountLayout.setOnClickListener(amountsClick);

        // One focus listener instance is shared by the phone and amount fields.
        FormFocusChangeListener focusChangeListener = new FormFocusChangeListener(this, 5);
        phoneNumberEditText.setOnFocusChangeListener(focusChangeListener);
        amountEditText.setOnFocusChangeListener(focusChangeListener);

        termsCheckBox.setOnCheckedChangeListener(new ToggleCheckListener(this, 2));
        // A single watcher wraps this callback and is added to both the phone and amount fields,
        // so a text change in either field runs the same callback.
        m_2 textChangedCallback = new m_2(this, 13);
        CallbackTextWatcher callbackTextWatcher = new CallbackTextWatcher(textChangedCallback);
        phoneNumberEditText.addTextChangedListener(callbackTextWatcher);
        amountEditText.addTextChangedListener(callbackTextWatcher);
        submitButton.setOnClickListener(new ValidateClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        BaseParameters parameters = BaseParameters.builder()
                .extendedProfile(profile)
                .build();
        new ServerRequestTask2(this, 2).execute(parameters);

        // Typed amount entry starts disabled and is enabled only in the RANGE branches of
        // updateOperatorAmount and onActivityResult. Submit starts disabled until a later check
        // enables it.
        setAmountEnabled(false);
        ViewUtils.setButtonEnabled(submitButton, false);

        Bundle extras = getIntent().getExtras();

        // With neither a repeatable transfer nor dashboard data in the extras, the screen shows
        // loading and requests only the first account: page "1" with one item per page.
        if (!DateUtils.hasRepeatableTransfer(extras) && !DateUtils.hasDashboardTransferData(extras)) {
            onLoadingChanged(true);

            GetSpecificAccountsParameters.GetSpecificAccountsParametersBuilder accountsTask2Builder =
                    (GetSpecificAccountsParameters.GetSpecificAccountsParametersBuilder) GetSpecificAccountsParameters.builder().extendedProfile(profile);

            accountsTask2Builder.pageInfo(
                    PageRequestInfo.builder()
                            .pageId(String.valueOf(1))
                            .perPage(1)
                            .build());

            GetSpecificAccountsParameters getAccountsParameters = accountsTask2Builder.build();
            new AccountsTask2(this).execute(getAccountsParameters);
        }

        // Repeat path. It starts an operators request, reads the DTO from the intent, fetches the
        // sender account by its stored number and fills the operator, phone and amount fields from
        // the DTO.
        if (DateUtils.hasRepeatableTransfer(extras)) {
            BaseParameters getOperatorsParameters = BaseParameters.builder()
                    .extendedProfile(profile)
                    .build();
            new GetOperatorsTask(this).execute(getOperatorsParameters);

            repeatableTransfer = (RepeatableTransferDTO) getIntent().getSerializableExtra("repeatableTransferDTO");
            String accountNumber = repeatableTransfer.getSenderAccountNumber();

            onLoadingChanged(true);
            GetAccountWithVatParameters getAccountWithVatParameters = ((GetAccountWithVatParameters.GetAccountWithVatParametersBuilder) GetAccountWithVatParameters.builder()
                    .extendedProfile(profile))
                    .accountNumber(accountNumber)
                    .build();
            new ApiResponseTask(this).execute(getAccountWithVatParameters);

            // Only the name is set here. No values type or values are given, so this operatorInfo
            // alone does not switch the form to range entry.
            operatorInfo = OperatorInfo.builder()
                    .name(repeatableTransfer.getRechargeInfo().getOperator())
                    .build();

            // The formatter receives the field as well as the raw number, and its result replaces
            // the field's text.
            String phoneNumber = PhoneNumberFormatter.formatPhone(phoneNumberEditText, repeatableTransfer.getRechargeInfo().getPhoneNumber());

            phoneNumberEditText.setText(phoneNumber);

            BigDecimal amount = repeatableTransfer.getAmount();
            // setAmount ignores null. A non-zero amount makes validateForm skip the typed amount
            // check.
            setAmount(amount);
        }
    }

    /**
     * An account without a number is ignored, so the previous sender and its texts stay as they
     * were. Otherwise the account is stored and its name, number and formatted balance are shown.
     */
    public final void setSenderAccount(AccountWithVat accountWithVat) {
        if (accountWithVat.getCommonAccount().getAccountNumber() == null) {
            return;
        }
        senderAccount = accountWithVat;
        AccountBaseInfo accountInfo = senderAccount.getCommonAccount();

        senderNameText.setGravity(Gravity.START);
        senderNameText.setText(accountInfo.getAccountName());

        f_2.f(accountInfo,senderAccountText);
        senderBalanceText.setText(AccountFormatter.formatBalance(accountInfo));
    }

    public final void setOperatorInfo(OperatorInfo operatorInfo) {
        // An operator is accepted when either name or full name is present. The label always shows
        // the full name, drawn in the primary color.
        if (operatorInfo.getName() == null && operatorInfo.getFullName() == null) {
            return;
        }
        this.operatorInfo = operatorInfo;
        String opName = operatorInfo.getFullName();

        operatorNameText.setText(opName);
        operatorNameText.setTextColor(ContextCompat.getColor(this,
                R.color.colorPrimary));
    }

    public final void setAmount(BigDecimal amount) {
        // null is ignored. Otherwise the amount is stored and shown formatted in the primary
        // color, replacing the gray "choose amount" prompt set after an operator change.
        if (amount == null) {
            return;
        }
        this.amount = amount;
        String selectedAmount = AmountFormatter.formatAmount(amount);

        amountText.setText(selectedAmount);
        amountText.setTextColor(ContextCompat.getColor(this,
            R.color.colorPrimary));
    }

    @Override
    public final void onLoadingChanged(boolean show) {
        if (show) {
            progressLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            progressLayout.setVisibility(View.GONE);
            hideProgress();
        }
    }

    @Override
    public final void bindAccount(AccountWithVat accountWithVat) {
        setSenderAccount(accountWithVat);
    }

    /**
     * Enables or disables the typed amount field and swaps the background of the currency or range
     * label between its enabled and disabled drawables. The label is looked up by id on each call.
     */
    public final void setAmountEnabled(boolean enabled) {
        amountEditText.setEnabled(enabled);
        TextView currencyOrRangeText = findViewById(R.id.top_up_currency_or_range);
        int backgroundResId = enabled ? R.drawable.action_form_currency_bg : R.drawable.action_form_currency_bg_disabled;
        currencyOrRangeText.setBackground(ContextCompat.getDrawable(this, backgroundResId));
    }

    /**
     * Empties and hides the local and backend errors for phone and amount and the general errors.
     * onActivityResult calls it before applying any picker result, so stale server errors do not
     * stay next to new input.
     */
    public final void clearErrors() {
        phoneErrorText.setText("");
        phoneErrorText.setVisibility(View.GONE);

        phoneBackendErrorText.setText("");
        phoneBackendErrorText.setVisibility(View.GONE);

        amountErrorText.setText("");
        amountErrorText.setVisibility(View.GONE);

        amountBackendErrorText.setText("");
        amountBackendErrorText.setVisibility(View.GONE);

        generalErrorsView.setText("");
        generalErrorsView.setVisibility(View.GONE);
    }

    public final void setRegulationLink(final String url) {
        String termsString = getString(R.string.top_up_regulation_caption);
        String termsLinkString = getString(R.string.top_up_regulation_caption_link);
        int termsLinkStart = termsString.indexOf(termsLinkString);
        int termsLinkEnd = termsLinkStart + termsLinkString.length();

        SpannableString termsSpannableString = new SpannableString(termsString);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        };

        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(colorPrimary);

        termsSpannableString.setSpan(clickableSpan, termsLinkStart, termsLinkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click span excludes its edges and the color span includes them. LinkMovementMethod
        // is what lets taps reach the ClickableSpan.
        termsSpannableString.setSpan(foregroundSpan, termsLinkStart, termsLinkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(termsSpannableString);
    }

    /**
     * Applies the operator and takes the amount from repeatableTransfer, which must be set. For a
     * RANGE operator, the typed field is shown pre-filled and enabled. For any other operator, the
     * fixed-amount row is shown and setAmount is used.
     */
    public final void updateOperatorAmount(OperatorInfo selectedOperator) {
        setOperatorInfo(selectedOperator);

        BigDecimal phoneOperatorAmount = this.repeatableTransfer.getAmount();

        // This checks the field, not the argument. If setOperatorInfo rejected the argument
        // because both names were null, the previous operator decides the branch.
        if (OperatorInfo.ValuesType.RANGE.equals(operatorInfo.getValuesType())) {
            rangeLayout.setVisibility(View.VISIBLE);
            fixedAmountLayout.setVisibility(View.GONE);
            amountEditText.setText(AmountFormatter.formatAmount(phoneOperatorAmount));
            setAmountEnabled(true);
        } else {
            rangeLayout.setVisibility(View.GONE);
            fixedAmountLayout.setVisibility(View.VISIBLE);
            setAmount(phoneOperatorAmount);
        }
    }

    /**
     * On success the uuid is saved before the confirmation screen starts. On failure the errors
     * are split across views: the phone field writes into phoneBackendErrorText and the amount field
     * into amountBackendErrorText. The scroll to the bottom runs 10 ms later, after the error texts are
     * set.
     */
    public final void handleValidationResponse(ValidateTopUpTransferResponse topUpTransferResponse) {
        if (topUpTransferResponse.getValid()) {
            // Builds the confirmation data from the response and the current sender account.
            // senderAccount must already be set, or this dereference throws.
            SenderWithoutVatDTO senderWithoutVatDTO = SenderWithoutVatDTO.builder()
                    .senderAccountName(senderAccount.getCommonAccount().getAccountName())
                    .senderAccountBalance(AccountFormatter.formatBalance(senderAccount.getCommonAccount()))
                    .build();

            TransferTopUpConfirmationDisplayDTO transferTopUpConfirmationDisplayDTO =
                    TransferTopUpConfirmationDisplayDTO.builder()
                            .transferSender(topUpTransferResponse.getTransferSender())
                            .topUpTransferData(topUpTransferResponse.getTopUpTransferData())
                            .senderWithoutVatDTO(senderWithoutVatDTO)
                            .additionalInfoCodesList(topUpTransferResponse.getAdditionalInfoCodes())
                            .build();
            UuidPreferences uuidPreferences = UuidPreferences.getInstance(getApplicationContext());
            uuidPreferences.saveUuid(topUpTransferResponse.getUuid());

            IntentBuilder intentBuilder = new IntentBuilder(this, TransferTopUpConfirmationActivity.class);
            // This key must match the one TransferTopUpConfirmationActivity reads from its extras.
            intentBuilder.putExtra("pl.com.bravivex.mobilenet.view.activity.TransferTopUpConfirmationDisplayDTO", transferTopUpConfirmationDisplayDTO);
            intentBuilder.start();
        } else {
            List<ErrorMessage> transferErrors = topUpTransferResponse.getErrors();

            phoneNumberEditText.showErrors(transferErrors, phoneBackendErrorText);
            amountEditText.showErrors(transferErrors, amountBackendErrorText);
            generalErrorsView.showErrors(transferErrors);
            scrollView.postDelayed(scrollRunnable, 10);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent returns early even with RESULT_OK, so each picker must send an intent back
        // for its choice to apply.
        if (data == null) {
            return;
        }

        // Code 39 returns an account under "accountChosenBack".
        if (requestCode == 39 && resultCode == Activity.RESULT_OK) {
            AccountWithVat selectedAccount = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
            clearErrors();
            setSenderAccount(selectedAccount);
        }

        // Code 40 returns an operator under "operatorChosenBack".
        if (requestCode == 40 && resultCode == Activity.RESULT_OK) {
            OperatorInfo operatorChosenBack = (OperatorInfo) data.getSerializableExtra("operatorChosenBack");
            clearErrors();

            // The range validator is rebuilt only for RANGE operators. For other operators, the
            // earlier static amountRange stays in place.
            if (operatorChosenBack.getValuesType() == OperatorInfo.ValuesType.RANGE) {
                amountRange = new AmountRangeValidator(
                        operatorChosenBack.getValues()
                );
            }

            setOperatorInfo(operatorChosenBack);
            // The phone is cleared and the amount reset to ZERO, so a choice made for the previous
            // operator does not carry over. The ZERO value also sends validation to the typed
            // field.
            phoneNumberEditText.setText("");
            amount = BigDecimal.ZERO;

            if (OperatorInfo.ValuesType.RANGE.equals(operatorInfo.getValuesType())) {
                rangeLayout.setVisibility(View.VISIBLE);
                fixedAmountLayout.setVisibility(View.GONE);
                List<BigDecimal> values = operatorInfo.getValues();
                // The hint is made from the first two values. For example, [5, 100] gives "5 -
                // 100". The list needs at least two entries, or get(1) throws.
                String range = values.get(0).toString() + " - " + values.get(1).toString();
                amountEditText.setText("");
                amountEditText.setHint(range);
                setAmountEnabled(true);
            } else {
                rangeLayout.setVisibility(View.GONE);
                fixedAmountLayout.setVisibility(View.VISIBLE);
                // For fixed-value operators, the amount row shows a gray prompt until an amount is
                // picked.
                amountText.setText(getResources().getString(R.string.choose_amount));
                amountText.setTextColor(ContextCompat.getColor(this, R.color.gray_949494_80));
            }
        }

        // Code 41 returns an amount under "amountChosenBack".
        if (requestCode == 41 && resultCode == Activity.RESULT_OK) {
            BigDecimal amount = (BigDecimal) data.getSerializableExtra("amountChosenBack");
            clearErrors();
            setAmount(amount);
            // setAmount ignores null and keeps the old amount, but submit is still disabled in
            // that case. BigDecimal.equals also compares scale, so 0.00 does not match ZERO here.
            if (amount == null || BigDecimal.ZERO.equals(amount)) {
                ViewUtils.setButtonEnabled(submitButton, false);
            } else {
                // Validation runs without showing errors and only decides whether submit is
                // enabled.
                ViewUtils.setButtonEnabled(submitButton, validateForm(false));
            }
        }
    }

    /**
     * Runs up to three checks in order and returns false at the first failure. First, the typed
     * amount is checked, only when no list amount is set. Second, the phone is checked. Third, the
     * result is the terms checkbox's isSelected state. showErrors is passed through, so silent
     * calls can drive the button state.
     */
    public final boolean validateForm(boolean showErrors) {
        // No amount chosen from the list: the typed amount field is validated instead
        if (BigDecimal.ZERO.equals(amount)) {
            TopUpBinding view = binding;
            final TransferAmountEditTextWithoutPasting amountEditField = view.amountEditText;
            final TextView errorsTextField = view.amountErrorText;
            // The required, format and range rules run together on the amount field, with errors
            // written to amountErrorText.
            final List<Validator> validators = Arrays.asList(PhoneNumberValidation.requiredRule, PhoneNumberValidation.amountFormatRule, amountRange);
            ValidationData validationData = new ValidationData(amountEditField, errorsTextField, null, null, showErrors, validators, null);
            if (!(FieldValidator.validate(validationData))) {
                return false;
            }
        }
        if (!FieldValidator.validate(PhoneNumberValidation.createPhoneNumberValidation(binding, showErrors))) {
            return false;
        }
        return termsCheckBox.isSelected();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        scrollView.removeCallbacks(scrollRunnable);
    }

    @Override
    public final void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

}
