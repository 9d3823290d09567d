/*
 * Runs the last step of a PIN change. The re-entered PIN is compared with the "pin" extra. On a
 * match, the old and new PINs are each encrypted and sent with the profile through a
 * ChangePinTask. On a mismatch, or when the old PIN is missing, it alerts and restarts the flow at
 * ChangePinActivity.
 */
package pl.com.bravivex.mobilenet.view.activity.pinpad;

import android.content.Intent;
import android.os.Bundle;

import app.task.ChangePinTask;
import app.transition.TransitionType;
import app.pinpad.PinPadBaseActivity;

import app.security.PinEncryptor;

import pl.com.bravivex.mobilenet.model.parameter.PinParameters;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.psbank.psbankpl.R;

public class RepeatNewPinActivity extends PinPadBaseActivity  {

	@Override
	public final void confirmPin(final String ... pinValues) {
		final String newPin = (String) getIntent().getSerializableExtra("pin");
		final String oldPin = (String) getIntent().getSerializableExtra("oldPin");
		final String pin = pinPad.getPin();

		// Any failed check restarts from ChangePinActivity instead of retrying here, so the
		// current PIN is entered again; CLEAR_TOP and finish remove this screen.
		if (pin == null || !pin.equals(newPin) || oldPin == null) {
			showAlert(getResources().getString(R.string.pin_different_codes));

			final Intent i = new Intent(getApplicationContext(), ChangePinActivity.class);
			i.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			return;
		}
		// newPin comes from the extra; after the check above it equals the PIN just typed.
		final PinParameters parameters = PinParameters.builder()
				.extendedProfile(profile)
				.pin(PinEncryptor.encrypt(oldPin))
				.newPin(PinEncryptor.encrypt(newPin))
				.build();
		new ChangePinTask(this).execute(parameters);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		// Set before super.onCreate so they are in place when the base class's onCreate runs.
		pinEnabled = false;
		pin = getResources().getText(R.string.repeat_new_pin_default_text).toString();
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initPinPad() {
		setBackNavigation(R.string.title_change_pin, this, ProfileSettingsActivity.class, false);
	}
}
