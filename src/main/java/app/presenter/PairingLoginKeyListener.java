/*
 * Submits the pairing login form when Enter is pressed, by calling the login activity's
 * submitLogin.
 */
package app.presenter;

import android.view.KeyEvent;
import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingLoginActivity;

/**
 * External key listener on the pairing login activity
 */
public final class PairingLoginKeyListener implements View.OnKeyListener {

    public final PairingLoginActivity activity;

    public PairingLoginKeyListener(final PairingLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Reacts only on key-down of Enter and consumes it; any other key or action returns false
        // so the view handles it normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            this.activity.submitLogin();
            return true;
        } else {
            return false;
        }
    }
}
