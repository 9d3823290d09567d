/*
 * Click handler that shows or hides the filter panel on the points of interest screen.
 * activity.panelExpanded decides the direction and is flipped on every click.
 */
package hamburger;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.hamburger.PointsOfInterestActivity;
import pl.psbank.psbankpl.R;

public final class FilterPanelToggleAction extends DebouncedClickListener {

	public final PointsOfInterestActivity activity;
	public FilterPanelToggleAction(PointsOfInterestActivity activity, long debounceTimeMs) {
		super(debounceTimeMs);
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View v) {
		// Expanding shows filtersWrapper, tints the icon blue and sets the _95 white background;
		// collapsing hides it with gray and _80. panelExpanded must match what is on screen, or
		// the next click repeats the current state.
		if (!activity.panelExpanded) {
			activity.panelExpanded = true;
			activity.binding.filtersWrapper.setVisibility(View.VISIBLE);
			activity.binding.filterImageButton.setColorFilter(ContextCompat.getColor(activity, R.color.blue_4169E1));
			activity.binding.filterButtonLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_FFFFFF_95));
		} else {
			activity.panelExpanded = false;
			activity.binding.filtersWrapper.setVisibility(View.GONE);
			activity.binding.filterImageButton.setColorFilter(ContextCompat.getColor(activity, R.color.gray_707070));
			activity.binding.filterButtonLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_FFFFFF_80));
		}
	}
}
