/*
 * Checks the PIN typed on the enter-PIN pairing screen against the pin view's length bounds. If it
 * fits, it moves on to the repeat-PIN screen with the PIN as the "pin" extra and a TO_LEFT
 * transition; otherwise it shows an alert describing the allowed length.
 */
package app.presenter;

import android.content.Intent;
import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingEnterPinActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;
import pl.psbank.psbankpl.R;

import app.transition.TransitionType;

import app.util.DebouncedClickListener;

import app.login.pin.PinLogic;

/**
 * Button click listener in {@link PairingEnterPinActivity}. Moves the user to the next step of the
 * wizard.
 */
public final class PairingEnterPinClickListener extends DebouncedClickListener {
    public final PairingEnterPinActivity activity;

    public PairingEnterPinClickListener(final PairingEnterPinActivity activity,
                                        final long debounceTimeInMs) {
        super(debounceTimeInMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v) {
        final String pin = this.activity.pinView.getPin();

        // A null PIN counts as the wrong length; both bounds are inclusive, so with minLength 4
        // and maxLength 6, lengths 4, 5 and 6 pass.
        if (pin == null
            || pin.length() < this.activity.pinView.minLength
            || pin.length() > this.activity.pinView.maxLength) {

            PinLogic pinConfig = activity.pinView;
            final int minLength = pinConfig.minLength;
            final int maxLength = pinConfig.maxLength;

            final String message;
            // Equal bounds mean a fixed-length PIN, so the single-length message gets one
            // argument; otherwise the range message gets both bounds.
            if (minLength == maxLength) {
                message = activity.getResources().getString(R.string.pin_size_fixed_wrong_length,
                        minLength);
            } else {
                message = activity.getResources().getString(R.string.pin_size_variable_wrong_length,
                        minLength, maxLength);
            }

            activity.showAlert(message);
        } else {
            // The progress dialog is shown before the next screen is started.
            activity.showProgressDialog();
            final Intent intent = new Intent(activity, PairingRepeatPinActivity.class);
            intent.putExtra("pin", pin);
            intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
            activity.startActivity(intent);
        }
    }
}
