/*
 * Builds and checks a split-payment (VAT) transfer form with these inputs: a sender account made
 * of a common and a VAT sub-account, a recipient account and name, tax identifier, invoice number,
 * additional info, gross and VAT amounts, and an execution date. onCreate wires formatting,
 * watchers, focus listeners and the pick and submit actions. It then either looks up a single
 * account or, for a repeatable transfer, fetches the sender account by number and prefills the
 * form. A chosen sender account arrives through bindAccount or onActivityResult and goes to
 * showSenderAccount, which stores it in senderAccount. handleValidationResponse turns a valid
 * server reply into a confirmation screen built from that account, or spreads the errors over the
 * form.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer;

import app.sync.AccountFormatter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import network.DateUtils;

import validation.FieldValidator;

import app.auth.listeners.ActionClickListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;

import app.databinding.TransferFormBinding2;

import org.threeten.bp.LocalDate;

import app.blik.ui.FormFocusChangeListener;

import app.input.AmountFormatter;


import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateEvneLinResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.model.dto.RepeatableTransferDTO;
import pl.com.bravivex.mobilenet.model.dto.TransferVatConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.dto.EvneLinSenderDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientAccountNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferInvoiceNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTaxAdditionalInfoEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinGrossAmountEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinTaxIdentifierEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinVatAmountEditText;
import pl.psbank.psbankpl.R;

import app.login.support.AppValidationRules;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;

import app.task.ServerRequestTask;
import app.task.VatAccountLookupTask;

import app.util2.TextUtils2;

import app.tax.ui.FocusClearTouchListener;

import app.util.AppUtils;
import app.util.UserParametersHelper;

import validation.DateFormats;
import validation.ValidationData;

import app.evnelin.ui.RecipientAccountPickAction;
import app.evnelin.ui.SenderAccountPickAction;
import app.evnelin.ui.VatDatePickerAction;
import app.evnelin.ui.EvneLinSubmitAction;

public class TransferVatActivity extends LogoutBaseActivity {

    /**
     * Null until showSenderAccount accepts an account. handleValidationResponse reads its common
     * and VAT accounts.
     */
    public AccountWithVat senderAccount;
    /**
     * Set only when the intent carries a repeatable transfer. It is the source of the prefilled
     * values.
     */
    public RepeatableTransferDTO repeatableTransfer;
    public TransferFormBinding2 binding;
    public LinearLayout rightLayout;
    /**
     * Starts non-clickable when the white list is available. A successful recipient pick (request
     * 43) makes it clickable again and unchecked.
     */
    public SwitchColored vatSwitch;

    /**
     * Writes the date in polishDateFormat and clears old errors before re-checking the date. The
     * submit button's state afterwards depends only on the date, not on the rest of the form.
     */
    public final void showExecutionDate(LocalDate date) {
        binding.executionDateField.setText(date.format(DateFormats.polishDateFormat));
        binding.executionDateField.setError(null);
        binding.executionDateError.setVisibility(View.GONE);

        TransferExecutionDateEditText datePicker = binding.executionDateField;
        TextView dateError = binding.executionDateError;
        // Only dateRule is applied here, with errors shown. validateExecutionDate also adds
        // requiredRule.
        boolean isDateValid = FieldValidator.validate(new ValidationData(datePicker, dateError, null, null, true, Collections.singletonList(AppValidationRules.dateRule), null));

        ViewUtils.setButtonEnabled(binding.submitButton, isDateValid);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be set first: every later step, including showExecutionDate, reads views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.vat_transfer_activity);
        vatSwitch = binding.whitelistSwitch;
        rightLayout = binding.whitelistLayout;

        setupBackButton(R.string.title_transfer_vat);
        // Starts the form on today's date. This also sets the submit button's first enabled state.
        showExecutionDate(LocalDate.now());

        // The amount filter is applied only to the two entry fields. The net amount is computed by
        // updateDifference.
        AmountFormatter.applyAmountFilter(binding.grossAmountField);
        AmountFormatter.applyAmountFilter(binding.vatAmountField);
        binding.generalErrorsView.setVisibility(View.GONE);
        // Hides and blanks every error view, including generalErrorsView, and clears the date
        // field's error.
        clearErrors();
        binding.grossAmountCurrency.setText(R.string.currency_pln);
        binding.vatAmountCurrency.setText(R.string.currency_pln);
        binding.netAmountCurrency.setText(R.string.currency_pln);

        // Each of the four free-text fields gets both a max-lines watcher and a newline-removal
        // watcher.
        ViewUtils.addMaxLinesWatcher(binding.recipientNameField);
        ViewUtils.addMaxLinesWatcher(binding.taxIdentifierField);
        ViewUtils.addMaxLinesWatcher(binding.invoiceNumberField);
        ViewUtils.addMaxLinesWatcher(binding.additionalInfoField);
        ViewUtils.addNewlineRemovalWatcher(binding.recipientNameField);
        ViewUtils.addNewlineRemovalWatcher(binding.taxIdentifierField);
        ViewUtils.addNewlineRemovalWatcher(binding.invoiceNumberField);
        ViewUtils.addNewlineRemovalWatcher(binding.additionalInfoField);

        // When the white list is not available, this method never touches rightLayout or
        // vatSwitch.
        boolean isWhiteListAvailable = UserParametersHelper.loadUserParameters(this).getUserParameters().getClientParameters().isWhiteListAvailable();

        if (isWhiteListAvailable) {
            vatSwitch.setOnClickListener(new ActionClickListener(this, 9));
            rightLayout.setVisibility(View.VISIBLE);
            // The switch stays non-clickable until a recipient is chosen through request 43 in
            // onActivityResult.
            vatSwitch.setClickable(false);
            vatSwitch.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // All four click actions get the same debounce_long_block_time_ms value.
        EvneLinSubmitAction submitAction = new EvneLinSubmitAction(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.submitButton.setOnClickListener(submitAction);
        binding.scrollView.setOnTouchListener(new FocusClearTouchListener(this, 2));

        Bundle extras = getIntent().getExtras();

        SenderAccountPickAction senderTransferPickAction = new SenderAccountPickAction(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.senderAccountLayout.setOnClickListener(senderTransferPickAction);

        RecipientAccountPickAction recipientAccountPickAction = new RecipientAccountPickAction(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.showRecipientsLayout.setOnClickListener(recipientAccountPickAction);

        VatDatePickerAction vatDatePickerAction = new VatDatePickerAction(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));
        binding.executionDateField.setOnClickListener(vatDatePickerAction);

        // One CallbackTextWatcher is shared by seven text fields. The execution date has no text
        // watcher; it is set through showExecutionDate.
        e_2 vatAccountListener = new e_2(this, 14);
        final CallbackTextWatcher callbackTextWatcher = new CallbackTextWatcher(vatAccountListener);

        binding.recipientAccountNumberField.addTextChangedListener(callbackTextWatcher);
        binding.recipientNameField.addTextChangedListener(callbackTextWatcher);
        binding.taxIdentifierField.addTextChangedListener(callbackTextWatcher);
        binding.invoiceNumberField.addTextChangedListener(callbackTextWatcher);
        binding.additionalInfoField.addTextChangedListener(callbackTextWatcher);
        binding.grossAmountField.addTextChangedListener(callbackTextWatcher);
        binding.vatAmountField.addTextChangedListener(callbackTextWatcher);

        // The same focus listener covers eight fields: the seven watched ones plus the execution
        // date.
        FormFocusChangeListener focusChangeListener = new FormFocusChangeListener(this, 6);
        binding.recipientAccountNumberField.setOnFocusChangeListener(focusChangeListener);
        binding.recipientNameField.setOnFocusChangeListener(focusChangeListener);
        binding.taxIdentifierField.setOnFocusChangeListener(focusChangeListener);
        binding.invoiceNumberField.setOnFocusChangeListener(focusChangeListener);
        binding.additionalInfoField.setOnFocusChangeListener(focusChangeListener);
        binding.executionDateField.setOnFocusChangeListener(focusChangeListener);
        binding.grossAmountField.setOnFocusChangeListener(focusChangeListener);
        binding.vatAmountField.setOnFocusChangeListener(focusChangeListener);

        // Runs only when the extras carry neither a repeatable transfer nor dashboard transfer
        // data. When dashboard data is present without a repeatable transfer, onCreate starts no
        // account request.
        if (!DateUtils.hasRepeatableTransfer(extras) && !DateUtils.hasDashboardTransferData(extras)) {
            onLoadingChanged(true);
            // Page 1 with perPage 1 asks for at most one account, which the lookup task receives
            // together with this activity.
            GetSpecificAccountsParameters param = GetSpecificAccountsParameters.builder()
                    .extendedProfile(profile)
                    .pageInfo(
                            PageRequestInfo.builder()
                                    .pageId(String.valueOf(1))
                                    .perPage(1)
                                    .build()
                    )
                    .build();
            new VatAccountLookupTask(TransferVatActivity.this).execute(param);

        }

        // The repeatable path fetches the sender account by number and prefills every form field
        // from the saved transfer.
        if (DateUtils.hasRepeatableTransfer(extras)) {
            Intent intent = getIntent();
            repeatableTransfer = (RepeatableTransferDTO) intent.getSerializableExtra("repeatableTransferDTO");
            // repeatableTransfer must be non-null here, so the "repeatableTransferDTO" extra has
            // to be present whenever hasRepeatableTransfer is true.
            final String sourceAccountNumber = repeatableTransfer.getSenderAccountNumber();

            onLoadingChanged(true);

            GetAccountWithVatParameters param = GetAccountWithVatParameters.builder()
                    .extendedProfile(profile)
                    .accountNumber(sourceAccountNumber)
                    .build();

            // The loading state switched on above is paired with this request, just as in the
            // lookup branch.
            new ServerRequestTask(this, 1).execute(param);
            // The recipient picker is hidden because the recipient comes from the repeated
            // transfer.
            binding.showRecipientsLayout.setVisibility(View.GONE);
            binding.recipientAccountNumberField.setText(AmountFormatter.formatAccountNumber(repeatableTransfer.getRecipientAccountNumber()));
            binding.recipientNameField.setText(repeatableTransfer.getRecipientName());
            // getSplitPaymentInfo() must be non-null for the tax identifier, invoice number,
            // description and VAT amount reads below.
            binding.taxIdentifierField.setText(repeatableTransfer.getSplitPaymentInfo().getSpTaxIdentificationNumber());
            binding.invoiceNumberField.setText(repeatableTransfer.getSplitPaymentInfo().getSpInvoiceNumber());
            binding.additionalInfoField.setText(repeatableTransfer.getSplitPaymentInfo().getSpDescription());
            binding.grossAmountField.setText(AmountFormatter.formatAmount(repeatableTransfer.getAmount()));
            binding.vatAmountField.setText(AmountFormatter.formatAmount(repeatableTransfer.getSplitPaymentInfo().getSpTaxAmount()));

            // Runs after both amounts are filled, so the net field shows their difference. For
            // example, gross 123.00 and VAT 23.00 give 100.00.
            updateDifference();

            // Checks the prefilled form without showing errors. The result decides whether submit
            // starts enabled.
            final boolean isFormValid = validateAll(false);
            ViewUtils.setButtonEnabled(binding.submitButton, isFormValid);

        }
    }

    /**
     * The && chain short-circuits, so validation stops at the first failing check, in this order:
     * recipient account, name, tax identifier, invoice number, additional info, amounts, date.
     * With isVisibleErrorBox true, later fields are not checked at all.
     */
    public final boolean validateAll(boolean isVisibleErrorBox) {
        final boolean valid = validateRecipientAccount(isVisibleErrorBox)
                && validateRecipientName(isVisibleErrorBox)
                && validateTaxIdentifier(isVisibleErrorBox)
                && validateInvoiceNumber(isVisibleErrorBox)
                && validateTaxAdditionalInfo(isVisibleErrorBox)
                && validateAmounts(isVisibleErrorBox)
                && validateExecutionDate(isVisibleErrorBox);

        return valid;
    }

    public final boolean validateAmounts(boolean isVisibleErrorBox) {
        // Both amounts are parsed from the field text as it stands, without the whitespace
        // stripping that updateDifference does.
        BigDecimal grossAmount = AppUtils.parseAmount(binding.grossAmountField.getText().toString());
        BigDecimal vatAmount = AppUtils.parseAmount(binding.vatAmountField.getText().toString());

        // Only when errors are to be shown: a non-blank VAT amount of zero or less, for example
        // 0.00, fails here. The gross-amount rules below are then not run.
        if (!TextUtils2.isBlank(binding.vatAmountField.getText().toString()) && vatAmount.compareTo(BigDecimal.ZERO) <= 0 && isVisibleErrorBox) {
            binding.vatAmountError.setText(getApplicationContext()
                                                          .getString(R.string.error_field_vat_amount_less_or_equal_zero));
            binding.vatAmountError.setVisibility(View.VISIBLE);
            return false;
        } else if (grossAmount.compareTo(vatAmount) < 0 && isVisibleErrorBox) {
            binding.vatAmountError.setText(getApplicationContext()
                                                          .getString(R.string.error_field_vat_amount_greater_than_gross_amount));
            binding.vatAmountError.setVisibility(View.VISIBLE);
            return false;
        }

        EvneLinGrossAmountEditText grossAmountField = binding.grossAmountField;
        TextView amountError = binding.grossAmountError;
        // Gross amount errors are shown in grossAmountError.
        final boolean isGrossAmountValid = FieldValidator.validate(new ValidationData(grossAmountField, amountError, null, null, isVisibleErrorBox, Arrays.asList(AppValidationRules.requiredRule, AppValidationRules.amountRule), null));

        EvneLinVatAmountEditText vatAmountField = binding.vatAmountField;
        // The VAT amount rules share vatAmountError with the explicit checks above.
        TextView vatError = binding.vatAmountError;
        // the VAT amount is checked only after the gross amount passed
        final boolean isValid = isGrossAmountValid
                && FieldValidator.validate(new ValidationData(vatAmountField, vatError, null, null, isVisibleErrorBox, Arrays.asList(AppValidationRules.requiredRule, AppValidationRules.amountRule), null));
        // True only when both the gross and the VAT field pass requiredRule and amountRule.
        return isValid;
    }

    /**
     * Applies requiredRule and dateRule, unlike showExecutionDate, which uses dateRule alone.
     */
    public final boolean validateExecutionDate(boolean isVisibleErrorBox) {
        TransferExecutionDateEditText datePicker = binding.executionDateField;
        TextView dateError = binding.executionDateError;
        return FieldValidator.validate(new ValidationData(datePicker, dateError, null, null, isVisibleErrorBox, Arrays.asList(AppValidationRules.requiredRule, AppValidationRules.dateRule), null));

    }

    public final boolean validateTaxAdditionalInfo(boolean isVisibleErrorBox) {
        TransferTaxAdditionalInfoEditText additionalInfoField = binding.additionalInfoField;
        TextView phoneError = binding.additionalInfoError;
        // The additional info is optional, and its errors go to additionalInfoError.
        return FieldValidator.validate(new ValidationData(additionalInfoField, phoneError, null, null, isVisibleErrorBox, Arrays.asList(AppValidationRules.additionalInfoRule, AppValidationRules.emptyRule), null));
    }

    /**
     * The rule check runs first. Only if it passes is the recipient compared by extraRule, first
     * with senderAccountNumber's text and then with vatAccountNumber's text. A failed result
     * from either comparison rejects the account.
     */
    public final boolean validateRecipientAccount(boolean isVisibleErrorBox) {
        RecipientAccountNumberEditText accountNumber = binding.recipientAccountNumberField;
        TextView accountError = binding.recipientAccountNumberError;
        // The recipient account must be present and pass accountNumberRule before any comparison
        // with the sender accounts is made.
        final boolean firstValidation = FieldValidator.validate(new ValidationData(accountNumber, accountError, null, null, isVisibleErrorBox, Arrays.asList(AppValidationRules.requiredRule, AppValidationRules.accountNumberRule), null));
        boolean accountCorrect = true;
        if (firstValidation) {
            TextView labelRecipientAccount = binding.recipientAccountNumberError;
            // showSenderAccount passes senderAccountNumber to f_2.f together with the common
            // account.
            String senderAccount = binding.senderAccountNumber.getText().toString();
            String recipientAccount = Objects.requireNonNull(binding.recipientAccountNumberField.getText()).toString();
            // No field or rule list is passed here. The check runs extraRule on the shown sender
            // number text and the recipient text, and reports into recipientAccountNumberError.
            accountCorrect = FieldValidator.validate(new ValidationData(null, labelRecipientAccount, senderAccount, recipientAccount, isVisibleErrorBox, null, AppValidationRules.extraRule));

            if (accountCorrect) {
                TextView labelRecipientAccount1 = binding.recipientAccountNumberError;
                // showSenderAccount passes vatAccountNumber to f_2.f together with the VAT
                // account. This second comparison runs only after the first one succeeds.
                String senderAccount1 = binding.vatAccountNumber.getText().toString();
                String recipientAccount1 = Objects.requireNonNull(binding.recipientAccountNumberField.getText()).toString();
                accountCorrect = FieldValidator.validate(new ValidationData(null, labelRecipientAccount1, senderAccount1, recipientAccount1, isVisibleErrorBox, null, AppValidationRules.extraRule));
            }
        }
        // Both the field rules and every comparison that ran must succeed.
        return firstValidation && accountCorrect;
    }

    public final boolean validateTaxIdentifier(boolean isVisibleErrorBox) {
        EvneLinTaxIdentifierEditText taxIdentifierField = binding.taxIdentifierField;
        TextView taxIdentifierError = binding.taxIdentifierError;
        // The tax identifier is required and must pass taxIdentifierRule and emptyRule, in that
        // order.
        return FieldValidator.validate(new ValidationData(taxIdentifierField, taxIdentifierError, null, null, isVisibleErrorBox, Arrays.asList(AppValidationRules.requiredRule, AppValidationRules.taxIdentifierRule, AppValidationRules.emptyRule), null));

    }

    public final boolean validateRecipientName(boolean isVisibleErrorBox) {
        RecipientNameEditText recipientNameField = binding.recipientNameField;
        TextView recipientNameError = binding.recipientNameError;
        // The recipient name is required, then checked with recipientNameRule and emptyRule.
        return FieldValidator.validate(new ValidationData(recipientNameField, recipientNameError,
                                                 null, null,
                                                 isVisibleErrorBox,
                                                 Arrays.asList(AppValidationRules.requiredRule, AppValidationRules.recipientNameRule, AppValidationRules.emptyRule), null));
    }

    public final boolean validateInvoiceNumber(boolean isVisibleErrorBox) {
        TransferInvoiceNumberEditText invoiceNumberField = binding.invoiceNumberField;
        TextView invoiceNumberError = binding.invoiceNumberError;
        // The invoice number is required, then checked with invoiceNumberRule and emptyRule.
        return FieldValidator.validate(new ValidationData(invoiceNumberField, invoiceNumberError, null, null, isVisibleErrorBox, Arrays.asList(AppValidationRules.requiredRule, AppValidationRules.invoiceNumberRule, AppValidationRules.emptyRule), null));
    }

    /**
     * Accounts with no common account or no account number are ignored entirely. The senderAccount
     * field then keeps the last accepted account, and handleValidationResponse builds the
     * confirmation from that field. The common account fills senderAccountName, senderAccountNumber and
     * senderAccountBalance. The VAT account fills vatAccountName, vatAccountNumber and
     * vatAccountBalance.
     */
    public final void showSenderAccount(AccountWithVat senderAccount) {
        // Both the common account and its account number must be non-null. Otherwise nothing on
        // screen or in senderAccount changes.
        if (senderAccount.getCommonAccount() != null && senderAccount.getCommonAccount().getAccountNumber() != null) {
            this.senderAccount = senderAccount;
            AccountBaseInfo commonAccount = senderAccount.getCommonAccount();
            binding.senderAccountName.setGravity(Gravity.START);
            binding.senderAccountName.setText(commonAccount.getAccountName());

            f_2.f(commonAccount, binding.senderAccountNumber);

            binding.senderAccountBalance.setText(AccountFormatter.formatBalance(commonAccount));

            // The VAT account is read without a null check, so any accepted account must carry
            // one.
            AccountBaseInfo vatSenderAccount = senderAccount.getVatAccount();
            binding.vatAccountName.setText(vatSenderAccount.getAccountName());

            f_2.f(vatSenderAccount, binding.vatAccountNumber);

            binding.vatAccountBalance.setText(AccountFormatter.formatBalance(vatSenderAccount));
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK are ignored. Code 42 returns a sender account and code 43
        // returns a recipient.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == 42) {
            // The account is taken from the "accountChosenBack" extra, and errors are cleared
            // before it is shown.
            AccountWithVat senderAccount = (AccountWithVat) data.getSerializableExtra("accountChosenBack");
            clearErrors();
            showSenderAccount(senderAccount);
        } else if (requestCode == 43) {
            clearErrors();
            RecipientDomestic recipientDomestic = (RecipientDomestic) data.getSerializableExtra("selected_recipient_key");
            // With no recipient in the result, the recipient fields keep their text, but the
            // switch below is still reset.
            if (recipientDomestic != null) {
                String accountNumber = AmountFormatter.formatAccountNumber(recipientDomestic.getAccountNumber());
                binding.recipientAccountNumberField.setText(accountNumber);
                binding.recipientNameField.setText(recipientDomestic.getAccountName());
            }
            // After every successful recipient result the switch is unchecked and becomes
            // clickable, ending the non-clickable state set in onCreate.
            vatSwitch.setChecked(false);
            vatSwitch.setClickable(true);
        }
    }

    public final void clearErrors() {
        // Thirteen views, including the backend error views and generalErrorsView, are each
        // blanked and hidden.
        List<TextView> fields = Arrays.asList(
                binding.recipientAccountNumberError,
                binding.recipientNameError,
                binding.taxIdentifierError,
                binding.vatAmountBackendError,
                binding.additionalInfoError,
                binding.grossAmountError,
                binding.grossAmountBackendError,
                binding.vatAmountError,
                binding.invoiceNumberError,
                binding.netAmountBackendError,
                binding.netAmountError,
                binding.executionDateError,
                binding.generalErrorsView);

        for (TextView field : fields) {
            field.setText("");
            field.setVisibility(View.GONE);
        }
        // The date field shows its error directly rather than through a separate view, so it is
        // cleared on its own.
        binding.executionDateField.setError(null);
    }

    @Override
    public final void onBackPressed() {
        // Finishes this activity directly rather than calling the superclass handler.
        this.finish();
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // The loading layout and the progress dialog are always switched together.
        if (isLoading) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

    public final void handleValidationResponse(ValidateEvneLinResponse response) {
        // On success, the sender part of the confirmation comes entirely from senderAccount: the
        // available balance, name and number of the common account, and the balance and number of
        // the VAT account.
        if (response.getValid()) {

            EvneLinSenderDTO sender = EvneLinSenderDTO.builder()
                    .senderAccountBalance(AmountFormatter.formatAmount(senderAccount.getCommonAccount().getAvailableBalance()))
                    .senderAccountName(senderAccount.getCommonAccount().getAccountName())
                    .senderAccountNumber(AmountFormatter.formatAccountNumber(senderAccount.getCommonAccount().getAccountNumber()))
                    .senderVatAccountBalance(AmountFormatter.formatAmount(senderAccount.getVatAccount().getAvailableBalance()))
                    .senderVatAccountNumber(AmountFormatter.formatAccountNumber(senderAccount.getVatAccount().getAccountNumber()))
                    .build();

            TransferVatConfirmationDisplayDTO confirmationDTO = TransferVatConfirmationDisplayDTO.builder()
                    .additionalInfoCodesList(response.getAdditionalInfoCodes())
                    .transferRecipient(response.getTransferRecipient())
                    .transferSender(sender)
                    .bankData(response.getBankData())
                    .evneLinData(response.getEvneLinData())
                    .whiteListResponse(response.getWhiteListResponse())
                    .build();

            // The response UUID is saved before the confirmation screen opens.
            final UuidPreferences preferences = UuidPreferences.getInstance(getApplicationContext());
            preferences.saveUuid(response.getUuid());

            Intent intent = new Intent(this, TransferVatConfirmationActivity.class);
            intent.putExtra("transferVatConfirmationDisplayDto", confirmationDTO);
            startActivity(intent);
        } else {
            // Every field receives the whole error list. The VAT amount errors go to
            // vatAmountBackendError rather than vatAmountError, and the net amount errors go to
            // netAmountBackendError.
            final List<ErrorMessage> errors = response.getErrors();
            binding.recipientAccountNumberField.showErrors(errors, binding.recipientAccountNumberError);
            binding.recipientNameField.showErrors(errors, binding.recipientNameError);
            binding.additionalInfoField.showErrors(errors, binding.additionalInfoError);
            binding.taxIdentifierField.showErrors(errors, binding.taxIdentifierError);
            binding.invoiceNumberField.showErrors(errors, binding.invoiceNumberError);
            binding.grossAmountField.showErrors(errors, binding.grossAmountError);
            binding.vatAmountField.showErrors(errors, binding.vatAmountBackendError);
            binding.netAmountView.showErrors(errors, binding.netAmountBackendError);
            binding.generalErrorsView.showErrors(errors);

            // The scroll target is the scroll view's bottom coordinate plus 150, animated over
            // scroll_to_bottom_animation_duration.
            int y = binding.scrollView.getBottom() + 150;
            ObjectAnimator anim = ObjectAnimator.ofInt(binding.scrollView, "scrollY", y);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(getResources().getInteger(R.integer.scroll_to_bottom_animation_duration));
            animatorSet.setInterpolator(new LinearOutSlowInInterpolator());
            animatorSet.playTogether(anim);
            animatorSet.start();
        }
        // The progress dialog is dismissed on both the valid and the invalid path.
        dismissProgressDialog();
    }

    public final void updateDifference() {
        // Whitespace is stripped before parsing, so spaced input such as "1 234.56" is read as
        // 1234.56.
        BigDecimal grossAmount = AppUtils.parseAmount(binding.grossAmountField.getText().toString().replaceAll("\\s", ""));
        BigDecimal vatAmount = AppUtils.parseAmount(binding.vatAmountField.getText().toString().replaceAll("\\s", ""));
        // Net is gross minus VAT with no floor, so gross 100 and VAT 150 give -50 before
        // formatting.
        String difference = AmountFormatter.formatAmount(grossAmount.subtract(vatAmount));
        binding.netAmountView.setText(difference);

    }

    @Override
    public final void bindAccount(AccountWithVat data) {
        showSenderAccount(data);
    }

}
