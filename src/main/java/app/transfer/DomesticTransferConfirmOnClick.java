/*
 * On a tap that passes the debounce, builds the domestic transfer request, shows the progress
 * dialog and starts DomesticTransferTask. The task gets the request, the session profile and the
 * PIN hashed by PinEncryptor. The interval is handed to DebouncedClickListener, which decides
 * which taps reach onDebouncedClick.
 */
package app.transfer;

import android.view.View;

import app.login.support.UuidPreferences;
import app.security.PinEncryptor;
import app.task.DomesticTransferTask;
import app.util.DebouncedClickListener;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.PerformDomesticTransferRequest;
import pl.com.bravivex.mobilenet.model.dto.TransferDomesticConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformDomesticTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticConfirmationActivity;

/**
 * Sends the confirmed domestic transfer with the encrypted PIN. The transfer data come from the
 * confirmation screen's display data; the UUID is the one its validation returned.
 */
public final class DomesticTransferConfirmOnClick extends DebouncedClickListener {
    public final TransferDomesticConfirmationActivity activity;

    public DomesticTransferConfirmOnClick(TransferDomesticConfirmationActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Recipient, sender, transfer data and clearing system are copied unchanged, so
        // confirmationDisplay must be set before the button can be tapped.
        TransferDomesticConfirmationDisplayDTO display = activity.confirmationDisplay;
        PerformDomesticTransferRequest request = PerformDomesticTransferRequest.builder()
                .transferRecipient(display.getTransferRecipient())
                .transferSender(display.getTransferSender())
                .domesticTransferData(display.getDomesticTransferData())
                .clearingSystem(display.getClearingSystem())
                .uuid(UuidPreferences.getInstance(activity.getApplicationContext()).getUuid())
                .build();
        // The dialog is shown before execute, so it is up while the request is sent.
        activity.showProgressDialog();
        // The PIN from the screen's extras is hashed here to hex SHA-512, so the task receives
        // only the hashed form.
        new DomesticTransferTask(activity).execute(PerformDomesticTransferParameters.builder()
                .performDomesticTransferRequest(request)
                .extendedProfile(activity.profile)
                .pin(PinEncryptor.encrypt(activity.extraHelper.getPin()))
                .build());
    }
}
