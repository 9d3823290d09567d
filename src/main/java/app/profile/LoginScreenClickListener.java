/*
 * Debounced click handler that opens LoginScreenAdjustmentActivity from the profile settings
 * fragment's activity through IntentBuilder.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import intents.IntentBuilder;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsFragment;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;

public final class LoginScreenClickListener extends DebouncedClickListener {

    public final ProfileSettingsFragment fragment;

    public LoginScreenClickListener(ProfileSettingsFragment fragment, long millis) {

        super(millis);

        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {

        final FragmentActivity activity = fragment.requireActivity();

        final IntentBuilder intentBuilder = new IntentBuilder(activity,
                LoginScreenAdjustmentActivity.class);
        intentBuilder.prepare();
        // The flag is added between prepare() and start(), into the builder's own flags list
        // rather than onto an Intent.
        intentBuilder.flags.add(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentBuilder.start();
    }
}
