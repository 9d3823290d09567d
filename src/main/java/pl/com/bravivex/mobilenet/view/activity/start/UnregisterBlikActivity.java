/*
 * A PIN-pad screen that unregisters the user's BLIK profile. When the PIN is confirmed, it is
 * encrypted and sent with the profile in an ActionTask. onUnregisterResult then checks the
 * response: on success it requests application settings for the same profile, and otherwise it
 * reports the failure. returnToBlikSettings restarts navigation at profile settings or BLIK
 * settings and passes the outcome as an extra.
 */
package pl.com.bravivex.mobilenet.view.activity.start;

import android.os.Bundle;

import androidx.room.ViewActionRunnable;

import app.security.PinEncryptor;

import intents.IntentBuilder;

import app.pinpad.PinPadBaseActivity;

import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.parameter.GetApplicationSettingsParameters;
import pl.com.bravivex.mobilenet.model.parameter.PinParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.psbank.psbankpl.R;

import app.task.InvestmentsTask;
import app.task.ActionTask;

public class UnregisterBlikActivity extends PinPadBaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so they are already in place when the base
        // class's creation code runs.
        pinEnabled = true;
        pin = getResources().getText(R.string.pin_pad_default_text).toString();

        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initPinPad() {
        setBackNavigation(R.string.blik_disconnect_title, this, BlikSettingsActivity.class, true);
    }

    @Override
    public final void confirmPin(String... confirmedPin) {

        // The PIN is read from the pad itself, not from the confirmedPin arguments, and is
        // encrypted before it goes into the request parameters.
        PinParameters parameters = PinParameters.builder()
                .extendedProfile(profile)
                .pin(PinEncryptor.encrypt(pinPad.getPin()))
                .build();

        showProgressDialog();

        ActionTask task = new ActionTask(this);

        task.execute(parameters);
    }

    public final void onUnregisterResult(ResponseResult result) {
        // The results are compared by key, so any result carrying the unregistered key counts as
        // success, even if it is a different instance.
        if(result.getKey().equals(ResponseResult.BLIK_PROFILE_HAS_BEEN_UNREGISTERED.getKey())){
            ExtendedProfile profile = this.profile;
            ViewActionRunnable action = new ViewActionRunnable(this, 6);
            // After a successful unregistration, application settings are fetched again for this
            // profile, using its id, bank code and bank public key.
            new InvestmentsTask(this, action).execute(GetApplicationSettingsParameters.builder()
                .profileId(profile.getDto().getProfileId())
                .bankCode(profile.getDto().getBankCode())
                .bankPublicKey(profile.getDto().getBankPublicKey())
                .build());
        }
        else{
            // On any other result the user sees a failure message and is sent back to BLIK
            // settings, with false as the outcome.
            showInfo(getResources().getString(R.string.blik_disconnect_unsucces), false);
            returnToBlikSettings(false);
        }
    }

    public final void returnToBlikSettings(Boolean succesfull) {
        Class destinationClass;

        // The Boolean is unboxed here, so callers must not pass null. true leads to profile
        // settings and false leads back to BLIK settings.
        if (succesfull == true)
        {
            destinationClass = ProfileSettingsActivity.class;
        }
        else
        {
            destinationClass = BlikSettingsActivity.class;
        }

        IntentBuilder intentBuilder = new IntentBuilder(this, destinationClass);
        // The builder is asked for clear-top, new-task and clear-task before starting, so the
        // destination opens at the start of its navigation.
        intentBuilder.clearTop();
        intentBuilder.newTask();
        intentBuilder.clearTask();
        // The destination can read this flag to learn whether unregistration succeeded.
        intentBuilder.putExtra("has_blik_unregistration_successfully", succesfull);
        intentBuilder.start();
    }
}
