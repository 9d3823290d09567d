/*
 * Debounced click handler on the profile settings screen that shows a ProfileDeleteDialog for the
 * view model's current profile, built on the fragment's activity.
 */
package app.profile;

import android.view.View;

import app.dialog.ProfileDeleteDialog;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsFragment;

public final class ExportDataClickListener extends DebouncedClickListener {

    public final ProfileSettingsFragment fragment;

    public ExportDataClickListener(ProfileSettingsFragment fragment, long millis) {

        super(millis);

        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(final View view) {

        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        new ProfileDeleteDialog(
                fragment.requireActivity(),
                fragment.viewModel.getProfile())
                .show();
    }
}
