/*
 * Runs the second step of a PIN change. It accepts a new PIN only if the pad reports a valid
 * length and the PIN differs from the "oldPin" extra. It then passes both PINs to
 * RepeatNewPinActivity and finishes. On either failure it shows an alert and stays on this screen.
 */
package pl.com.bravivex.mobilenet.view.activity.pinpad;

import android.content.Intent;
import android.os.Bundle;

import app.pinpad.PinPadBaseActivity;
import app.transition.TransitionType;

import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.psbank.psbankpl.R;

public class NewPinActivity extends PinPadBaseActivity {

    @Override
    public final void confirmPin(final String... pinValues) {
        final String oldPin = (String) getIntent().getSerializableExtra("oldPin");
        final String pin = pinPad.getPin();
        // Picks the message by pad limits: with min 4 and max 4 the fixed-length text shows 4;
        // with min 4 and max 8 the variable text shows 4 and 8. The method then returns without
        // clearing the pad.
        if (pin == null || !pinPad.isValidLength()) {
            showAlert(pinPad.minLength == pinPad.maxLength
                    ? getResources().getString(R.string.pin_size_fixed_wrong_length, Integer.valueOf(pinPad.minLength))
                    : getResources().getString(R.string.pin_size_variable_wrong_length, Integer.valueOf(pinPad.minLength), Integer.valueOf(pinPad.maxLength)));
            return;
        }
        // oldPin must be non-null here; ChangePinActivity always sets it. A PIN equal to the old
        // one triggers an alert and clears the pad for another attempt.
        if (!oldPin.equals(pin)) {
            final Intent i = new Intent(getApplicationContext(), RepeatNewPinActivity.class);
            i.putExtra("pin", pin);
            i.putExtra("oldPin", oldPin);
            i.putExtra("transition_extra_key", TransitionType.TO_LEFT);
            startActivity(i);
            // Finishing keeps this screen off the back stack behind the repeat step.
            finish();
        } else {
            showAlert(getResources().getString(R.string.pin_pad_new_pin_same_as_old_alert));
            clearPin();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees them during its own setup.
        pinEnabled = false;
        pin = getResources().getText(R.string.new_pin_default_text).toString();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initPinPad() {
        setBackNavigation(R.string.title_change_pin, this, ProfileSettingsActivity.class, false);
    }
}
