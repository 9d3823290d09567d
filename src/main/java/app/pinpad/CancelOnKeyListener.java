/*
 * Dialog key listener that cancels and closes the fingerprint activity it was given when the Back
 * key reaches the dialog.
 */
package app.pinpad;

import android.content.DialogInterface;
import android.view.KeyEvent;

import pl.com.bravivex.mobilenet.view.activity.pinpad.TurnOnOffFingerprintActivity;

public final class CancelOnKeyListener implements DialogInterface.OnKeyListener {
    public final TurnOnOffFingerprintActivity activity;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        TurnOnOffFingerprintActivity turnOnOffFingerprintActivity = this.activity;
        // Key code 4 is KEYCODE_BACK; the activity gets result 0 (RESULT_CANCELED) and finishes.
        if (i == 4) {
            turnOnOffFingerprintActivity.setResult(0);
            turnOnOffFingerprintActivity.finish();
            // Returns false in both branches, so the dialog's own key handling still runs after
            // this.
            return false;
        }
        return false;
    }

    public CancelOnKeyListener(TurnOnOffFingerprintActivity turnOnOffFingerprintActivity) {
        this.activity = turnOnOffFingerprintActivity;
    }
}
