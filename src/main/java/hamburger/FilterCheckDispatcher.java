/*
 * One switch listener serves two screens, and mode decides both how target is cast and what a
 * change does. On the points of interest map it switches the Google map between hybrid and normal.
 * On profile settings it makes the fragment's profile the default, then shows a success message
 * through the hosting LogoutBaseActivity.
 */
package hamburger;

import android.widget.CompoundButton;

import com.google.android.gms.maps.GoogleMap;

import pl.com.bravivex.mobilenet.view.activity.hamburger.PointsOfInterestActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsFragment;
import pl.psbank.psbankpl.R;

public final class FilterCheckDispatcher implements CompoundButton.OnCheckedChangeListener {

	// 0: map type switch of the points of interest map, otherwise: default profile switch
	public final int mode;
	public final Object target;

	public FilterCheckDispatcher(final Object target, final int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (mode) {
			case 0: {
				((PointsOfInterestActivity) target).googleMap.setMapType(isChecked ? GoogleMap.MAP_TYPE_HYBRID : GoogleMap.MAP_TYPE_NORMAL);
				break;
			}
			// This branch runs the same steps whatever isChecked is. target must be a
			// ProfileSettingsFragment attached to a LogoutBaseActivity, or the casts and
			// requireActivity throw.
			default: {
				ProfileSettingsFragment fragment = (ProfileSettingsFragment) target;

				fragment.updateDefaultProfileState(false);
				fragment.viewModel.getProfileDto().updateProfileAsDefault(fragment.requireActivity().getApplicationContext());
				((LogoutBaseActivity) fragment.requireActivity()).showInfo(fragment.getString(R.string.profile_settings_change_default_profile_success), false);
				break;
			}
		}
	}
}
