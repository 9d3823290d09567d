/*
 * Confirms profile deletion with the PIN: confirmPin sends the profile and the encrypted PIN
 * through a ConfirmationTask, and back navigation leads to ProfileSettingsActivity.
 */
package pl.com.bravivex.mobilenet.view.activity.pinpad;

import android.os.Bundle;

import app.pinpad.PinPadBaseActivity;
import app.task.ConfirmationTask;

import app.security.PinEncryptor;

import pl.com.bravivex.mobilenet.model.parameter.PinParameters;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.psbank.psbankpl.R;

public class DeleteProfileActivity extends PinPadBaseActivity {

    @Override
    public final void confirmPin(final String... pinValues) {
        // pinValues is not used; the PIN is read from pinPad and encrypted before it enters the
        // parameters.
        final PinParameters parameters = PinParameters.builder()
                .extendedProfile(profile)
                .pin(PinEncryptor.encrypt(pinPad.getPin()))
                .build();
        new ConfirmationTask(this).execute(parameters);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // pinEnabled is false here, unlike in ChangePinActivity and ApproveRegulationActivity;
        // both fields are set before super.onCreate.
        pinEnabled = false;
        pin = getResources().getText(R.string.pin_pad_default_text).toString();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initPinPad() {
        setBackNavigation(R.string.title_delete_profile, this, ProfileSettingsActivity.class, false);
    }

}
