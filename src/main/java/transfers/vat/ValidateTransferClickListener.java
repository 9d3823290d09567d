/*
 * Submits the VAT-transmission form for server validation. When validateForm passes, it gathers
 * both accounts from the activity and the tax identifier, invoice identifier, additional info,
 * amount and execution date from the form. It builds a ValidateVatTransmissionTransferRequest,
 * shows the progress dialog and starts a ServerRequestTask with the request and the extended
 * profile. When validation fails it only shows the form_invalid message and sends nothing. The
 * response is handled by the task, because this method returns right after starting it.
 */
package transfers.vat;

import android.text.Editable;
import android.view.View;

import org.threeten.bp.LocalDate;

import java.util.Objects;

import java.math.BigDecimal;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission.ValidateVatTransmissionTransferRequest;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission.VatTransmissionData;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTransferVatTransmissionParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.psbank.psbankpl.R;

import app.task.ServerRequestTask;

import app.util.AppUtils;
import app.util.DebouncedClickListener;

import validation.DateFormats;

public final class ValidateTransferClickListener extends DebouncedClickListener {

    public final TransferVatTransmissionActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        final TransferVatTransmissionActivity activity = this.activity;
        final boolean performAccountValidation = true;

        // Inside this branch senderAccount and recipientAccount are used without null checks, so a
        // passing validateForm must mean both are set.
        if (activity.validateForm(performAccountValidation)) {
            // Account numbers are stripped of whitespace with \\s when the request is built. The
            // recipient name is sent as it is.
            String senderAccountNumber = activity.senderAccount.getCommonAccount().getAccountNumber();
            String recipientAccountNumber = activity.recipientAccount.getCommonAccount().getAccountNumber();

            String recipientAccountName = activity.recipientAccount.getCommonAccount().getAccountName();

            Editable taxIdentificationNumberText = activity.binding.taxIdentifier.getText();
            // Each Editable is checked before toString, so missing text throws
            // NullPointerException and no request is built.
            Objects.requireNonNull(taxIdentificationNumberText);
            String taxIdentificationNumbber = taxIdentificationNumberText.toString();
            // The invoice identifier is read from the transferType field.
            Editable invoiceIdentifierText = activity.binding.transferType.getText();
            Objects.requireNonNull(invoiceIdentifierText);
            String invoiceIdentifier = invoiceIdentifierText.toString();
            Editable infoText = activity.binding.additionalInfo.getText();
            Objects.requireNonNull(infoText);
            String info = infoText.toString();
            // Whitespace is removed before parsing; for example "1 234,56" becomes "1234,56"
            // before AppUtils.parseAmount sees it.
            String amountWithoutNBSp = activity.binding.amount.getText().toString().replaceAll("\\s", "");
            BigDecimal amount = AppUtils.parseAmount(amountWithoutNBSp);

            // The currency comes from the sender account, not from the form.
            String currency = activity.senderAccount.getCommonAccount().getCurrency();
            // The displayed date is re-parsed below and sent in LocalDate's yyyy-MM-dd form. If
            // the text does not match polishDateFormat, parsing throws.
            String executionDateText = activity.binding.executionDate.getText().toString();
            // The date is converted from the displayed polishDateFormat to LocalDate's toString
            // form for the request.
            String executionDateString = LocalDate.parse(executionDateText, DateFormats.polishDateFormat).toString();
            // removes any whitespace from account number

            ValidateVatTransmissionTransferRequest request = ValidateVatTransmissionTransferRequest.builder()
                    .transferSender(TransferSender.builder()
                            .accountNumber(senderAccountNumber.replaceAll("\\s", ""))
                            .build())
                    .transferRecipient(TransferRecipient.builder()
                            .accountNumber(recipientAccountNumber.replaceAll("\\s", ""))
                            .accountName(recipientAccountName)
                            .build())
                    .vatTransmissionData(VatTransmissionData.builder()
                            .transferData(TransferData.builder()
                                    .amount(amount)
                                    .executionDate(executionDateString)
                                    .currency(currency)
                                    .build())
                            .info(info)
                            .invoiceIdentifier(invoiceIdentifier)
                            .taxIdentificationNumber(taxIdentificationNumbber)
                            .build())
                    .build();

            // The progress dialog appears only on the valid path, just before the request task
            // starts.
            activity.showProgressDialog();
            // execute receives a one-element array holding the request and the activity's extended
            // profile.
            new ServerRequestTask(activity).execute(new ValidateTransferVatTransmissionParameters[]{
                    ValidateTransferVatTransmissionParameters.builder()
                    .validateVatTransmissionTransferRequest(request)
                    .extendedProfile(activity.profile)
                    .build()});
        } else {
            final int form_invalid = R.string.form_invalid;
            // For invalid input the handler stops here: the error text is shown, and no progress
            // dialog or request follows.
            activity.showError(activity.getString(form_invalid));
        }
    }

    public ValidateTransferClickListener(TransferVatTransmissionActivity activity, long clickThreshold) {
        super(clickThreshold);
        this.activity = activity;
    }
}
