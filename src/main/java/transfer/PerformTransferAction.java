/*
 * Submits an own-account transfer from the confirmation screen. On a debounced click it builds a
 * PerformOwnTransferRequest from the screen's displayData and the device UUID, shows a progress
 * dialog, and runs PerformOwnTransferTask with that request and the activity's profile. Recipient,
 * sender and transfer data are sent as they were prepared for display, without being read again
 * from input fields.
 */
package transfer;

import android.view.View;

import app.login.support.UuidPreferences;

import app.task.PerformOwnTransferTask;

import app.util.DebouncedClickListener;

import java.util.UUID;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.own.PerformOwnTransferRequest;
import pl.com.bravivex.mobilenet.model.parameter.PerformOwnTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnConfirmationActivity;

public final class PerformTransferAction extends DebouncedClickListener {
    public final TransferOwnConfirmationActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        int i = TransferOwnConfirmationActivity.DEFAULT_REQUEST_CODE;
        TransferOwnConfirmationActivity transferOwnConfirmationActivity = this.activity;
        // The UUID is read through the application context rather than the activity itself, and it
        // travels inside the request.
        UUID uuid = UuidPreferences.getInstance(transferOwnConfirmationActivity.getApplicationContext()).getUuid();
        PerformOwnTransferRequest request = PerformOwnTransferRequest.builder().transferRecipient(transferOwnConfirmationActivity.displayData.getTransferRecipient()).transferSender(transferOwnConfirmationActivity.displayData.getTransferSender()).ownTransferData(transferOwnConfirmationActivity.displayData.getOwnTransferData()).uuid(uuid).build();
        // The dialog is shown before execute is called, so it is already up when the task starts.
        transferOwnConfirmationActivity.showProgressDialog();
        new PerformOwnTransferTask(transferOwnConfirmationActivity).execute(PerformOwnTransferParameters.builder().performOwnTransferRequest(request).extendedProfile(transferOwnConfirmationActivity.profile).build());
    }

    public PerformTransferAction(TransferOwnConfirmationActivity transferOwnConfirmationActivity, long debounceInterval) {
        super(debounceInterval);
        this.activity = transferOwnConfirmationActivity;
    }
}
