package transfer;

import android.view.View;

import app.task.ApiResponseTask;

import app.util.AppUtils;
import app.util.DebouncedClickListener;

import validation.DateFormats;

import java.math.BigDecimal;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.own.OwnTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.own.ValidateOwnTransferRequest;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTransferOwnParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.psbank.psbankpl.R;

import time.CalendarDate;

/**
 * Reads the form, and if it passes isFormValid, sends a validation request built from it.
 */
public final class ValidateTransferAction extends DebouncedClickListener {
    public final TransferOwnActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        // All these reads happen before isFormValid. senderAccount must already be set, and the
        // date field must hold a date in polishDateFormat.
        TransferOwnActivity transferOwnActivity = this.activity;
        String senderAccountNumber = transferOwnActivity.binding.senderAccountNumberInput.getText().toString();
        String recipientAccountNumber = transferOwnActivity.binding.recipientAccountNumberInput.getText().toString();
        String recipientName = transferOwnActivity.binding.recipientNameInput.getText().toString();
        String title = transferOwnActivity.binding.titleInput.getText().toString();
        // Whitespace is stripped before parsing, so a grouped value such as "1 000,00" is read as
        // "1000,00".
        BigDecimal amount = AppUtils.parseAmount(transferOwnActivity.binding.amountInput.getText().toString().replaceAll("\\s", ""));
        String currency = transferOwnActivity.senderAccount.getCommonAccount().getCurrency();
        // The date is converted from the displayed polishDateFormat text to
        // CalendarDate.toString() form for the request.
        String executionDate = CalendarDate.parse(transferOwnActivity.binding.executionDateInput.getText().toString(), DateFormats.polishDateFormat).toString();
        if (transferOwnActivity.isFormValid(true)) {
            // Whitespace is also stripped from both account numbers. Recipient name and title are
            // sent as typed.
            ValidateOwnTransferRequest request = ValidateOwnTransferRequest.builder().transferSender(TransferSender.builder().accountNumber(senderAccountNumber.replaceAll("\\s", "")).build()).transferRecipient(TransferRecipient.builder().accountNumber(recipientAccountNumber.replaceAll("\\s", "")).accountName(recipientName).build()).ownTransferData(OwnTransferData.builder().transferData(TransferData.builder().amount(amount).executionDate(executionDate).currency(currency).build()).title(title).build()).build();
            // Progress is shown before the task starts, and the task's response is delivered to
            // this activity.
            transferOwnActivity.showProgress();
            new ApiResponseTask(transferOwnActivity).execute(ValidateTransferOwnParameters.builder().validateOwnTransferRequest(request).extendedProfile(transferOwnActivity.profile).build());
            return;
        }
        // When the form is invalid, only an error is shown and nothing is sent.
        transferOwnActivity.showError(transferOwnActivity.getString(R.string.form_invalid));
    }

    public ValidateTransferAction(TransferOwnActivity transferOwnActivity, long debounceInterval) {
        super(debounceInterval);
        this.activity = transferOwnActivity;
    }
}
