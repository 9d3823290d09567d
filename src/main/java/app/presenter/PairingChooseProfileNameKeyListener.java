/*
 * Lets the Enter key submit the profile name on its pairing screen by calling the activity's
 * submitProfileName.
 */
package app.presenter;

import android.view.KeyEvent;
import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingChooseProfileNameActivity;

/**
 * Presenter for the keyboard input in {@link PairingChooseProfileNameActivity}.
 */
public final class PairingChooseProfileNameKeyListener implements View.OnKeyListener {
    public final PairingChooseProfileNameActivity activity;

    public PairingChooseProfileNameKeyListener(final PairingChooseProfileNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Only the key-down half of Enter triggers, so one press submits once; returning true
        // consumes it, while other keys return false and get normal handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.submitProfileName();
            return true;
        } else {
            return false;
        }
    }
}
