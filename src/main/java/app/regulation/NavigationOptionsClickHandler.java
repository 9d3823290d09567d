/*
 * On a debounced click, leaves the regulation screen for NavigationActivity and passes
 * R.id.navigation_options to its createIntent.
 */
package app.regulation;

import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.regulation.RegulationActivity;
import pl.psbank.psbankpl.R;

public final class NavigationOptionsClickHandler extends DebouncedClickListener {

    public final RegulationActivity activity;

    public NavigationOptionsClickHandler(RegulationActivity activity, long minimumIntervalBetweenClicks) {
        super(minimumIntervalBetweenClicks);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The current activity is the launch context, and calling start() on the returned object
        // performs the launch.
        NavigationActivity.createIntent(activity, R.id.navigation_options).start();
    }
}
