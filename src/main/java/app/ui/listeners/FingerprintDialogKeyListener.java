/*
 * Dialog key listener that stops fingerprint authentication on the helper's current dialog when
 * the back key is pressed; key code 4 is KeyEvent.KEYCODE_BACK.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialog.FingerprintAuthDialog;

public final class FingerprintDialogKeyListener implements DialogInterface.OnKeyListener {

    public final FingerprintLoginHelper fingerprintHelper;

    public FingerprintDialogKeyListener(FingerprintLoginHelper fingerprintHelper) {
        this.fingerprintHelper = fingerprintHelper;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        FingerprintLoginHelper fingerprintLoginHelper = this.fingerprintHelper;

        // Klawisz wstecz przerywa uwierzytelnianie odciskiem palca
        if (keyCode == 4) {
            FingerprintAuthDialog fingerprintAuthDialog = fingerprintLoginHelper.fingerprintDialog;
            if (fingerprintAuthDialog != null) {
                    // Passes the helper's activity, the same argument the error callback uses when
                    // it stops the scan.
                    fingerprintAuthDialog.stopAuthentication(fingerprintLoginHelper.activity);
            }
        }
        // Returning false leaves the key unconsumed, so the dialog still runs its default
        // handling, such as closing on back.
        return false;
    }
}
