/*
 * Sends a confirmed VAT-transmission transfer. It builds the perform request from the accounts and
 * VAT data already held in the activity's displayData, plus the UUID stored in UuidPreferences. It
 * then shows the progress dialog and starts a VatTransmissionTask with the request and the
 * activity's extended profile. The method returns as soon as the task is started, so the outcome
 * is handled by that task.
 */
package transfers.vat;

import android.view.View;

import java.util.UUID;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission.PerformVatTransmissionTransferRequest;
import pl.com.bravivex.mobilenet.model.parameter.PerformVatTransmissionTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionConfirmationActivity;

import app.login.support.UuidPreferences;

import app.task.VatTransmissionTask;

import app.util.DebouncedClickListener;

public final class ConfirmTransferClickListener extends DebouncedClickListener {

    public final TransferVatTransmissionConfirmationActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        final int DEFAULT_VALUE = TransferVatTransmissionConfirmationActivity.DEFAULT_VALUE;
        final TransferVatTransmissionConfirmationActivity activity = this.activity;
        // The UUID is read at click time and sent with the request.
        UUID uuid = UuidPreferences.getInstance(activity.getApplicationContext()).getUuid();
        // The sender carries only an account number, while the recipient carries number and name.
        // All of them come from displayData, so the values shown on the confirmation screen are
        // the ones sent.
        PerformVatTransmissionTransferRequest transferRequest = PerformVatTransmissionTransferRequest.builder()
                .transferSender(TransferSender.builder()
                        .accountNumber(activity.displayData.getSenderAccountWithVat()
                                .getCommonAccount()
                                .getAccountNumber())
                        .build())
                .transferRecipient(TransferRecipient.builder()
                        .accountNumber(activity.displayData.getRecipientAccountWithVat()
                                .getCommonAccount()
                                .getAccountNumber())
                        .accountName(activity.displayData.getRecipientAccountWithVat()
                                .getCommonAccount()
                                .getAccountName())
                        .build())
                .vatTransmissionData(activity.displayData.getVatTransmissionData())
                .uuid(uuid)
                .build();

        // The progress dialog is shown before the task starts, so it covers the whole request.
        activity.showProgressDialog();
        // execute receives a one-element array holding the request and the activity's extended
        // profile.
        new VatTransmissionTask(activity).execute(new PerformVatTransmissionTransferParameters[]{
                PerformVatTransmissionTransferParameters.builder()
                .request(transferRequest)
                .extendedProfile(activity.profile)
                .build()});
    }

    public ConfirmTransferClickListener(TransferVatTransmissionConfirmationActivity activity, long clickThreshold) {
        super(clickThreshold);
        this.activity = activity;
    }
}
