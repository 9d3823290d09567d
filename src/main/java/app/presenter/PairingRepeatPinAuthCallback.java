/*
 * Carries the repeat-PIN activity into the fingerprint ask dialog; other pairing listeners reach
 * it through the public activity field.
 */
package app.presenter;

import app.dialog.FingerprintAskDialog;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;

/**
 * Pairing repeat PIN fingerprint transfer callbacks class.
 */
public final class PairingRepeatPinAuthCallback implements FingerprintAskDialog.FingerprintCallbacks {
    public final PairingRepeatPinActivity activity;

    public PairingRepeatPinAuthCallback(final PairingRepeatPinActivity activity) {
        this.activity = activity;
    }
}
