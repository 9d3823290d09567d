/*
 * Listener for the ATM switch on the points of interest map. It records the switch in
 * activity.atmsEnabled. It then redraws markers from a list chosen by combining the switch with
 * activity.branchesEnabled.
 */
package hamburger;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import pl.com.bravivex.mobilenet.model.enums.PointOfInterestTypeEnum;
import pl.com.bravivex.mobilenet.view.activity.hamburger.PointsOfInterestActivity;

public final class PointOfInterestCheckListener implements CompoundButton.OnCheckedChangeListener {

	public final PointsOfInterestActivity activity;

	public PointOfInterestCheckListener(PointsOfInterestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		// The list starts empty. When the switch is cleared and branchesEnabled is false, no branch
		// fills it, so refreshMarkers gets an empty list.
		List points = new ArrayList<>();

		// Switch cleared while branches are on: the empty list is handed to filterPointsByType
		// with BRANCH, so only branch points are kept.
		if (!isChecked && activity.branchesEnabled) {
			activity.atmsEnabled = false;
			activity.filterPointsByType(points, PointOfInterestTypeEnum.BRANCH);
		} else if (isChecked && activity.branchesEnabled) {
			activity.atmsEnabled = true;
			// Both types on: the activity's own pointsOfInterest list goes to refreshMarkers as it
			// is, not a filtered copy.
			points = activity.pointsOfInterest;
		} else if (isChecked && !activity.branchesEnabled) {
			activity.atmsEnabled = true;
			// Switch set while branches are off: the list is filled through filterPointsByType
			// with ATM only.
			activity.filterPointsByType(points, PointOfInterestTypeEnum.ATM);
		} else if (!isChecked) {
			// Only the case of a cleared switch with branches off gets here.
			activity.atmsEnabled = false;
		}

		activity.refreshMarkers(points);
	}
}
