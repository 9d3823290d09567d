/*
 * Debounced click handler on the profile settings screen that builds a ProfileNameDialog from the
 * fragment's context and the view model's profile data, with the fragment itself as the dialog's
 * third argument, then shows it via show2.
 */
package app.profile;

import android.view.View;

import app.dialog.ProfileNameDialog;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsFragment;

public final class BackupClickListener extends DebouncedClickListener {

    public final ProfileSettingsFragment fragment;

    public BackupClickListener(final ProfileSettingsFragment fragment, final long debounceInterval) {

        super(debounceInterval);

        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(final View view) {

        final ProfileNameDialog profileDialog = new ProfileNameDialog(
                fragment.getContext(),
                fragment.viewModel.getProfileDto(),
                fragment);

        profileDialog.show2();
        // The save button is refreshed after show2(), against the prefilled profile name.
        profileDialog.updateSaveButton();
    }
}
