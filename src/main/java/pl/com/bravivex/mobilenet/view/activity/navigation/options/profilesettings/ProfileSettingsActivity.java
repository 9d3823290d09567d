/*
 * Hosts the profile settings screen. It sets the layout and a back button, and puts the inherited
 * profile into an activity-scoped ProfileViewModel. ProfileSettingsFragment reads that view model
 * through a provider owned by this activity. It adds the fragment only on first creation. Back
 * always returns to the options tab of NavigationActivity with a back transition.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import intents.IntentBuilder;

import app.profile2.ProfileViewModel;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

public class ProfileSettingsActivity extends LogoutBaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_settings);

        setBackButtonWithFlag(this, R.string.title_settings, true);

        final ViewModelProvider provider = new ViewModelProvider(this);
        final ProfileViewModel activityLevelViewModel = provider.get(ProfileViewModel.class);
        // The fragment asks a provider owned by this activity, so it receives this same view model
        // instance.
        activityLevelViewModel.setProfile(profile);

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .disallowAddToBackStack()
                    .add(R.id.container, new ProfileSettingsFragment(), "PROFILE_SETTINGS_FRAGMENT_TAG")
                    .commit();
        }

    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back never just finishes this activity and always opens the
        // options tab instead.
        final IntentBuilder intentBuilder = NavigationActivity.createIntent(this, R.id.navigation_options);
        intentBuilder.withBackTransition();
        intentBuilder.start();
    }
}
