/*
 * Debounced click handler for the fingerprint switch that keeps the click from changing the switch
 * and instead opens TurnOnOffFingerprintActivity for a result, with a request code reflecting the
 * switch's state before the click.
 */
package app.profile;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsFragment;
import pl.com.bravivex.mobilenet.view.activity.pinpad.TurnOnOffFingerprintActivity;

public final class FingerprintToggleListener extends DebouncedClickListener {

    public final ProfileSettingsFragment fragment;

    public FingerprintToggleListener(ProfileSettingsFragment fragment, long millis) {

        super(millis);

        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(final View view) {

        final Switch fingerprintSwitch = (Switch) view;

        // Reverts the state toggled by the click
        fingerprintSwitch.setChecked(!fingerprintSwitch.isChecked());

        final int fingerprintRequestCode;

        // After the revert, checked means the switch was on before the click and gives code 2;
        // unchecked gives 1. The same code goes out as the extra and as the request code, so the
        // result can be matched to it.
        if (fingerprintSwitch.isChecked()) {

            fingerprintRequestCode = 2;

        } else {

            fingerprintRequestCode = 1;
        }

        final Intent intent = new Intent(fragment.requireActivity(),
                TurnOnOffFingerprintActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("fingerprintRequestCode", fingerprintRequestCode);

        fragment.startActivityForResult(intent, fingerprintRequestCode);
    }
}
