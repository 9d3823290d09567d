/*
 * Applies the filter form and then closes the filter panel. It installs a closing listener on the
 * toggle, clicks the toggle in code, and then leaves an ActionClickListener of kind 0 there to
 * open the panel on the next tap.
 */
package history.listeners;

import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;

import app.util.DebouncedClickListener;

public final class ToggleInitClickListener extends DebouncedClickListener {

    public final HistoryActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        final int FIRST_PAGE = HistoryActivity.FIRST_PAGE;
        // The filter is built from the form before the closing animation starts and posts its
        // refresh.
        activity.buildFilterFromForm();
        activity.binding.filtersToggle.setOnClickListener(new FilterToggleClickListener(activity, activity.binding.filtersToggle, true, activity.binding.filtersArrow));
        // performClick runs the closing listener at once, so that listener has to be installed
        // just before this call and replaced just after it.
        activity.binding.filtersToggle.performClick();
        activity.binding.filtersToggle.setOnClickListener(new ActionClickListener(activity, activity.binding.filtersToggle, activity.binding.filtersArrow, 0));
    }

    public ToggleInitClickListener(HistoryActivity activity, long clickThreshold) {
        super(clickThreshold);
        this.activity = activity;
    }
}
