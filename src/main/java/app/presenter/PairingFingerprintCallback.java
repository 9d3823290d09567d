/*
 * Handles the fingerprint dialog's outcome during pairing by moving the repeat-PIN activity,
 * reached through the wrapped PIN callback, on to choosing a profile name, whether or not
 * authentication succeeded.
 */
package app.presenter;

import app.dialog.FingerprintAuthDialog;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;
import pl.psbank.psbankpl.R;

/**
 * Pairing fingerprint transfer callbacks class.
 */
public final class PairingFingerprintCallback implements FingerprintAuthDialog.FingerprintCallback {

    public final PairingRepeatPinAuthCallback pinCallback;

    public PairingFingerprintCallback(final PairingRepeatPinAuthCallback pinCallback) {
        this.pinCallback = pinCallback;
    }


    @Override
    public void onAuthenticated() {
        final PairingRepeatPinActivity activity = this.pinCallback.activity;
        // Only success shows the confirmation message; an error goes straight to the next step.
        activity.showInfo(activity.getString(R.string.success_fingerprint_on), false);
        this.pinCallback.activity.goToChooseProfileName();
    }

    @Override
    public void onAuthError() {
        this.pinCallback.activity.goToChooseProfileName();
    }
}
