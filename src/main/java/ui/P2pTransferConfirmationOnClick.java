/*
 * One listener instance serves both the confirm and the send button, and activity.userProfile, a
 * PinLogic, marks which step a tap belongs to. The first tap builds the pin pad, swaps the confirm
 * button for the pad and send button, and hands the send button this same listener. Later taps
 * read the PIN from that PinLogic and send displayDTO's sender, recipient and transfer data with
 * the activity's profile.
 */
package ui;

import android.view.View;

import app.login.pin.PinLogic;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;
import app.security.PinEncryptor;
import app.task.PerformP2PTransferTask;
import app.util.DebouncedClickListener;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.PerformP2PTransferRequest;
import pl.com.bravivex.mobilenet.model.dto.TransferP2PConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformP2PTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferConfirmationActivity;
import pl.psbank.psbankpl.R;

/**
 * The two steps of confirming a BLIK phone transfer. The first tap (on the confirm button) shows
 * the pin pad and the send button; a tap on the send button with a PIN of allowed length sends the
 * transfer, identified by the UUID its validation returned, with the encrypted PIN.
 */
public final class P2pTransferConfirmationOnClick extends DebouncedClickListener {
    public final BlikP2PTransferConfirmationActivity activity;

    public P2pTransferConfirmationOnClick(BlikP2PTransferConfirmationActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // userProfile is null only before the first tap; once set it is never cleared here, so
        // every later tap goes on to sending.
        if (activity.userProfile == null) {
            // The allowed PIN length comes from the logged-in profile's settings.
            activity.userProfile = new PinLogic(activity, activity.binding.pinPad,
                    activity.profile.getDto().getMinPinCodeLength(),
                    activity.profile.getDto().getMaxPinCodeLength(),
                    activity.getString(R.string.pin_pad_default_text));
            activity.binding.confirmButton.setVisibility(View.GONE);
            activity.binding.pinLine.setVisibility(View.VISIBLE);
            activity.binding.pinPad.pinPadLayout.setVisibility(View.VISIBLE);
            activity.binding.sendButton.setVisibility(View.VISIBLE);
            // Because userProfile is set now, taps on the send button reach the sending branch
            // below.
            activity.binding.sendButton.setOnClickListener(this);
            return;
        }
        // A PIN outside the allowed length is ignored without an error, and the send button stays
        // enabled.
        if (!activity.userProfile.isValidLength()) {
            return;
        }
        // Disabled before the request so a second tap cannot send the transfer twice; this
        // listener never enables it again.
        ViewUtils.setButtonEnabled(activity.binding.sendButton, false);
        TransferP2PConfirmationDisplayDTO display = activity.displayDTO;
        // The UUID comes from UuidPreferences for the whole app, not from displayDTO.
        PerformP2PTransferRequest request = PerformP2PTransferRequest.builder()
                .transferSender(display.getTransferSender())
                .p2PTransferRecipient(display.getP2PTransferRecipient())
                .p2PTransferData(display.getP2PTransferData())
                .uuid(UuidPreferences.getInstance(activity.getApplicationContext()).getUuid())
                .build();
        activity.showProgressDialog();
        // Only the encrypted PIN goes into the parameters, never the raw one.
        new PerformP2PTransferTask(activity).execute(PerformP2PTransferParameters.builder()
                .performP2PTransferRequest(request)
                .extendedProfile(activity.profile)
                .pin(PinEncryptor.encrypt(activity.userProfile.getPin()))
                .build());
    }
}
