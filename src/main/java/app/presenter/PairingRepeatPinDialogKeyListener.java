/*
 * Lets the Back key end the fingerprint ask step: releasing Back moves the repeat-PIN activity on
 * to choosing a profile name.
 */
package app.presenter;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Pairing repeat PIN fingerprint dialog key listener.
 */
public final class PairingRepeatPinDialogKeyListener implements DialogInterface.OnKeyListener {
    public final PairingRepeatPinAuthCallback repeatPinCallback;

    public PairingRepeatPinDialogKeyListener(final PairingRepeatPinAuthCallback callback) {
        this.repeatPinCallback = callback;
    }

    @Override
    public boolean onKey(final DialogInterface alertDialogInterface,
                         final int keyCode,
                         final KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.repeatPinCallback.activity.goToChooseProfileName();
        }
        // Always returns false, so the dialog's own Back handling still runs after the activity
        // call.
        return false;
    }
}
