/*
 * Validates an own-account transfer on a debounced click. It reads the account numbers, recipient
 * name, title, amount and execution date from the form, and takes the currency from the sender
 * account. If validateForm(true) passes, it builds a ValidateOwnTransferRequest, shows a progress
 * dialog, and runs ApiResponseTask with the request and the profile. Otherwise it shows the
 * form_invalid message and sends nothing.
 */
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

import org.threeten.bp.LocalDate;

public final class ValidateTransferAction extends DebouncedClickListener {
    public final TransferOwnActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        TransferOwnActivity transferOwnActivity = this.activity;
        // Every value is read, and the amount and date are parsed, before validateForm runs.
        String senderAccountNumber = transferOwnActivity.binding.senderAccountNumberTextView.getText().toString();
        String recipientAccountNumber = transferOwnActivity.binding.recipientAccountNumberTextView.getText().toString();
        String recipientName = transferOwnActivity.binding.recipientNameTextView.getText().toString();
        String title = transferOwnActivity.binding.titleEditText.getText().toString();
        // All whitespace is stripped before parsing, so an amount typed as "1 234" reaches
        // parseAmount as "1234".
        BigDecimal amount = AppUtils.parseAmount(transferOwnActivity.binding.amountEditText.getText().toString().replaceAll("\\s", ""));
        // The currency comes from the sender account, not from any form field, so senderAccount
        // must already be set when this runs.
        String currency = transferOwnActivity.senderAccount.getCommonAccount().getCurrency();
        // The date is converted from the displayed polishDateFormat text to
        // LocalDate.toString() form for the request.
        String executionDate = LocalDate.parse(transferOwnActivity.binding.dateEditText.getText().toString(), DateFormats.polishDateFormat).toString();
        // The date field must hold text in polishDateFormat, since it was parsed above before this
        // check.
        if (transferOwnActivity.validateForm(true)) {
            // Whitespace is removed from both account numbers, while the recipient name and title
            // are sent as typed.
            ValidateOwnTransferRequest request = ValidateOwnTransferRequest.builder().transferSender(TransferSender.builder().accountNumber(senderAccountNumber.replaceAll("\\s", "")).build()).transferRecipient(TransferRecipient.builder().accountNumber(recipientAccountNumber.replaceAll("\\s", "")).accountName(recipientName).build()).ownTransferData(OwnTransferData.builder().transferData(TransferData.builder().amount(amount).executionDate(executionDate).currency(currency).build()).title(title).build()).build();
            transferOwnActivity.showProgressDialog();
            new ApiResponseTask(transferOwnActivity).execute(ValidateTransferOwnParameters.builder().validateOwnTransferRequest(request).extendedProfile(transferOwnActivity.profile).build());
            return;
        }
        transferOwnActivity.showError(transferOwnActivity.getString(R.string.form_invalid));
    }

    public ValidateTransferAction(TransferOwnActivity transferOwnActivity, long debounceInterval) {
        super(debounceInterval);
        this.activity = transferOwnActivity;
    }
}
