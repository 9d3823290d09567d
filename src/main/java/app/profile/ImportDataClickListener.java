/*
 * Debounced click handler that shows a LogoutDialog on the fragment's activity for the local
 * profile id carried by that activity's launching intent.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.LogoutDialog;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsFragment;

public final class ImportDataClickListener extends DebouncedClickListener {

    public final ProfileSettingsFragment fragment;

    public ImportDataClickListener(ProfileSettingsFragment fragment, long millis) {

        super(millis);

        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(final View v) {

        final FragmentActivity activity = fragment.requireActivity();
        // The id comes from the "localProfileId" extra; if the intent lacks it, getStringExtra
        // yields null and the dialog receives null.
        final String localProfileId = fragment.requireActivity().getIntent()
                .getStringExtra("localProfileId");

        fragment.viewModel.getProfile();

        new LogoutDialog(
                activity,
                localProfileId)
                .show();
    }
}
