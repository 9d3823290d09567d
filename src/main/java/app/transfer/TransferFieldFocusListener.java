/*
 * Focus-change listener for amount, account, name, title, date and tax fields on the domestic
 * transfer and VAT transmission screens, chosen by the kind given to the constructor. When a field
 * gains focus only the amount field reacts: its whitespace is stripped and its backend error is
 * cleared. When a field loses focus the domestic path hides the keyboard and runs that field's
 * validation config. The VAT path hands off to the activity's own validate methods. On both paths
 * amounts go through normalize, validate, then format, so validation sees a plain number and the
 * field ends up formatted.
 */
package app.transfer;

import android.view.View;

import app.login.support.ViewUtils;

import app.input.AmountFormatter;


import validation.FieldValidator;

import app.login.support.ValidationConfigs;

import validation.ValidationData;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.psbank.psbankpl.R;

public final class TransferFieldFocusListener implements View.OnFocusChangeListener {

    public final int kind; // 0: domestic transfer, otherwise VAT transmission transfer
    public final LogoutBaseActivity activity;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException when kind 0 is paired with a host of another
                // type.
                TransferDomesticActivity transferDomesticActivity = (TransferDomesticActivity) this.activity;
                int defaultCode = TransferDomesticActivity.DEFAULT_CODE;
                transferDomesticActivity.getClass();
                if (hasFocus) {
                    if (view.getId() == R.id.transfer_amount_text_field) {
                        // Example: a formatted "1 250" becomes "1250", so the user edits the bare
                        // digits.
                        transferDomesticActivity.binding.amountField.setText(transferDomesticActivity.binding.amountField.getText().toString().replaceAll("\\s", ""));
                        // A backend error shown for the amount is cleared once the user returns to
                        // edit it.
                        transferDomesticActivity.binding.amountBackendError.setText("");
                        transferDomesticActivity.binding.amountBackendError.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    // Any lost-focus event hides the soft keyboard, including for ids not matched
                    // below.
                    ViewUtils.hideKeyboard(transferDomesticActivity, view);
                    // Both configs are built on every lost-focus event, but only the recipient
                    // account case uses them.
                    ValidationData createAccountNumberConfig = ValidationConfigs.createAccountNumberConfig(transferDomesticActivity.binding, true);
                    ValidationData createSenderConfig = ValidationConfigs.createSenderConfig(transferDomesticActivity.binding, true);
                    ValidationData config = null;
                    switch (view.getId()) {
                        case R.id.recipient_account_number_text_field:
                            String accountNumber = transferDomesticActivity.binding.recipientAccountNumberField.getText().toString();
                            // The field is reformatted for display, but updateVatAccount receives
                            // the raw text read before reformatting.
                            transferDomesticActivity.binding.recipientAccountNumberField.setText(AmountFormatter.formatAccountNumber(accountNumber));
                            // The sender config is validated only after the recipient number
                            // passes its own check.
                            if (FieldValidator.validate(createAccountNumberConfig)) {
                                FieldValidator.validate(createSenderConfig);
                            }
                            transferDomesticActivity.updateVatAccount(transferDomesticActivity.selectedAccount, accountNumber);
                            // The white list switch is unchecked on every recipient change and
                            // made clickable only when a second check, with a config built with
                            // false, finds the number valid.
                            transferDomesticActivity.whiteListSwitch.setChecked(false);
                            boolean accountNumberValid = FieldValidator.validate(ValidationConfigs.createAccountNumberConfig(transferDomesticActivity.binding, false));
                            transferDomesticActivity.whiteListSwitch.setClickable(accountNumberValid);
                            return;
                        case R.id.recipient_name_text_field:
                            config = ValidationConfigs.createRecipientNameConfig(transferDomesticActivity.binding, true);
                            break;
                        case R.id.transfer_amount_text_field:
                            // Normalize first so validation sees a plain amount, then format the
                            // validated text for display.
                            transferDomesticActivity.binding.amountField.setText(AmountFormatter.normalizeAmount(transferDomesticActivity.binding.amountField.getText().toString()));
                            FieldValidator.validate(ValidationConfigs.createAmountConfig(transferDomesticActivity.binding, true));
                            transferDomesticActivity.binding.amountField.setText(AmountFormatter.formatAmount(transferDomesticActivity.binding.amountField.getText().toString()));
                            return;
                        case R.id.transfer_execution_date_text_field:
                            config = ValidationConfigs.createDateConfig(transferDomesticActivity.binding, true);
                            break;
                        case R.id.transfer_title_text_field:
                            config = ValidationConfigs.createTitleConfig(transferDomesticActivity.binding, true);
                            break;
                        default:
                            return;
                    }
                    // Reached only for name, date and title, so config is set here; the account
                    // and amount cases return earlier, and unmatched ids return without
                    // validating.
                    FieldValidator.validate(config);
                    return;
                }
            default:
                // Any kind other than 0 lands here, so the host must be a
                // TransferVatTransmissionActivity or the cast throws.
                TransferVatTransmissionActivity transferVatTransmissionActivity = (TransferVatTransmissionActivity) this.activity;
                int defaultRequestCode = TransferVatTransmissionActivity.DEFAULT_REQUEST_CODE;
                transferVatTransmissionActivity.getClass();
                // The keyboard is hidden before the focus direction is checked, so this also runs
                // when a field gains focus.
                ViewUtils.hideKeyboard(transferVatTransmissionActivity, view);
                int id = view.getId();
                if (hasFocus) {
                    if (id == R.id.transfer_amount_text_field) {
                        // As on the domestic path, whitespace is stripped and the amount error is
                        // cleared when the amount field gains focus.
                        transferVatTransmissionActivity.binding.amount.setText(transferVatTransmissionActivity.binding.amount.getText().toString().replaceAll("\\s", ""));
                        transferVatTransmissionActivity.binding.amountError.setText("");
                        transferVatTransmissionActivity.binding.amountError.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    // Each lost-focus field calls its own activity validator with true; unmatched
                    // ids do nothing.
                    switch (id) {
                        case R.id.execution_date_text_field:
                            transferVatTransmissionActivity.validateExecutionDate(true);
                            return;
                        case R.id.transfer_amount_text_field:
                            // Same normalize, validate, format order as the domestic amount, with
                            // validation done by the activity's validateAmount.
                            transferVatTransmissionActivity.binding.amount.setText(AmountFormatter.normalizeAmount(transferVatTransmissionActivity.binding.amount.getText().toString()));
                            transferVatTransmissionActivity.validateAmount(true);
                            transferVatTransmissionActivity.binding.amount.setText(AmountFormatter.formatAmount(transferVatTransmissionActivity.binding.amount.getText().toString()));
                            return;
                        case R.id.transfer_tax_additional_info_text_field:
                            transferVatTransmissionActivity.validateAdditionalInfo(true);
                            return;
                        case R.id.transfer_tax_identifier_text_field:
                            transferVatTransmissionActivity.validateTaxIdentifier(true);
                            return;
                        default:
                            return;
                    }
                }
        }
    }

    public TransferFieldFocusListener(LogoutBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
