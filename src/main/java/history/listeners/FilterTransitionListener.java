/*
 * Transition callbacks for closing the history filter panel. They can trigger a list refresh when
 * the animation starts, and they hide the filters and their curtain once it ends.
 */
package history.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.Objects;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;

public final class FilterTransitionListener extends TransitionListenerAdapter {

    public final HistoryActivity activity;

    /**
     * When true, the start of the transition posts a refresh through the activity's refresh
     * listener.
     */
    public final boolean onStart;

    @Override
    public final void onTransitionStart(@NonNull Transition transition) {
        super.onTransitionStart(transition);
        if (onStart) {
            final View content = activity.binding.refreshLayout;
            // The refresh is posted rather than called, so it runs after this callback returns.
            // requireNonNull throws NullPointerException here if the activity has no refresh
            // listener.
            content.post(new RefreshRunnable(Objects.requireNonNull(activity.refreshListener), 0));
        }
    }

    @Override
    public final void onTransitionEnd(@NonNull Transition transition) {
        super.onTransitionEnd(transition);
        // The filters are hidden only at the end, so they stay visible while the list slides over
        // them.
        activity.binding.filters.getRoot().setVisibility(View.GONE);
        activity.binding.filtersCurtain.setVisibility(View.GONE);
    }

    public FilterTransitionListener(HistoryActivity activity, boolean onStart) {
        super();
        this.activity = activity;
        this.onStart = onStart;
    }
}
