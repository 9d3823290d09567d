/*
 * Runs the first step of a PIN change. The PIN entered here is passed to NewPinActivity as
 * "oldPin" with no request made, and this screen finishes. Back navigation leads to
 * ProfileSettingsActivity.
 */
package pl.com.bravivex.mobilenet.view.activity.pinpad;

import android.content.Intent;
import android.os.Bundle;

import app.pinpad.PinPadBaseActivity;
import app.transition.TransitionType;

import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.psbank.psbankpl.R;

public class ChangePinActivity extends PinPadBaseActivity {

    @Override
    public final void confirmPin(final String... pinValues) {
        final Intent i = new Intent(this, NewPinActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        // Passed as entered; RepeatNewPinActivity encrypts it only when it builds the change
        // request.
        i.putExtra("oldPin", pinPad.getPin());
        startActivity(i);
        // Finishing keeps this screen off the back stack once the new-PIN step starts.
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class already has them during its own onCreate.
        pinEnabled = true;
        pin = getResources().getText(R.string.change_pin_default_text).toString();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initPinPad() {
        setBackNavigation(R.string.title_change_pin, this, ProfileSettingsActivity.class, true);
    }
}
