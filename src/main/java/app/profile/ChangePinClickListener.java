/*
 * Debounced click handler that opens ChangePinActivity from the profile settings fragment, asking
 * for a leftward transition through the "transition_extra_key" extra.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import app.transition.TransitionType;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsFragment;
import pl.com.bravivex.mobilenet.view.activity.pinpad.ChangePinActivity;

public final class ChangePinClickListener extends DebouncedClickListener {

    public final ProfileSettingsFragment fragment;

    public ChangePinClickListener(ProfileSettingsFragment fragment, long millis) {

        super(millis);

        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(final View view) {

        final Intent intent = new Intent(fragment.requireActivity(), ChangePinActivity.class);

        // SINGLE_TOP keeps a second PIN-change screen from stacking on one already at the top of
        // the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);

        fragment.startActivity(intent);
    }
}
