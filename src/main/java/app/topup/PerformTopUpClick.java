/*
 * Submits the confirmed top-up transfer: it builds a request from the activity's display data and
 * the stored device UUID, shows a progress dialog, and starts a TopUpTransferTask with the profile
 * and the encrypted PIN.
 */
package app.topup;

import android.view.View;

import app.task.TopUpTransferTask;

import app.util.DebouncedClickListener;

import app.login.support.UuidPreferences;

import java.util.UUID;

import app.security.PinEncryptor;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.PerformTopUpTransferRequest;
import pl.com.bravivex.mobilenet.model.parameter.PerformTopUpTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpConfirmationActivity;

final public class PerformTopUpClick extends DebouncedClickListener {
    final public TransferTopUpConfirmationActivity activity;
    
    @Override
    public final void onDebouncedClick(View view)
    {
        TransferTopUpConfirmationActivity a = activity;
        // The UUID comes from preferences tied to the application context.
        UUID uuid = UuidPreferences.getInstance(a.getApplicationContext()).getUuid();
        PerformTopUpTransferRequest request = PerformTopUpTransferRequest.builder()
                .transferSender(a.displayData.getTransferSender())
                .topUpTransferData(a.displayData.getTopUpTransferData()).uuid(uuid).build();
        a.showProgressDialog();
        TopUpTransferTask task = new TopUpTransferTask(a);
        PerformTopUpTransferParameters parameters = PerformTopUpTransferParameters.builder()
                .performTopUpTransferRequest(request).extendedProfile(a.profile)
                .pin(PinEncryptor.encrypt(a.errorHandler.getPin())).build();
        task.execute(parameters);
    }
    
    public PerformTopUpClick(TransferTopUpConfirmationActivity activity, long debounceMs)
    {
        super (debounceMs);
        this.activity = activity;
    }
}
