/*
 * Closes the history filter panel. On click it re-anchors the transaction list under the grey
 * background and pulls the curtain back to the top of the filters in a 500 ms animated constraint
 * change. It then turns the arrow back by 180 degrees and posts two runnables: one on the recycler
 * view at once, and one on the panel after 500 ms. The attached FilterTransitionListener hides the
 * filters when the animation ends and, when onEnd is true, triggers a refresh when it starts.
 */
package history.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.a_2;
import androidx.room.CallbackActionRunnable;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.psbank.psbankpl.R;

public final class FilterToggleClickListener implements View.OnClickListener {

    public final HistoryActivity activity;

    public final View panel;

    /**
     * Passed to FilterTransitionListener, where true makes the start of the transition post a list
     * refresh.
     */
    public final boolean onEnd;

    public final View findBtn;

    @Override
    public final void onClick(View v) {
        final int FIRST_PAGE = HistoryActivity.FIRST_PAGE;
        panel.setOnClickListener(null); // To disable clicks while animation is playing
        ConstraintLayout constraintLayout = activity.binding.contentLayout;
        ConstraintSet applyConstraintSet = new ConstraintSet();
        applyConstraintSet.clone(constraintLayout);
        // This reverses the opening step: the list moves back under the grey background and the
        // curtain's top is pinned to the filters' top, which collapses it.
        applyConstraintSet.connect(R.id.history_transactions_done_layout, ConstraintSet.TOP, R.id.history_filters_gray_background_layout, ConstraintSet.BOTTOM);
        applyConstraintSet.connect(R.id.history_filters_curtain, ConstraintSet.TOP, R.id.history_filters, ConstraintSet.TOP);
        TransitionSet layoutTransition = new AutoTransition();
        layoutTransition.setDuration(500);

        // The listener is added before the transition begins, so its start and end callbacks fire
        // for this animation.
        layoutTransition.addListener(new FilterTransitionListener(activity, onEnd));

        TransitionManager.beginDelayedTransition(constraintLayout, layoutTransition);
        applyConstraintSet.applyTo(constraintLayout);
        final View findBtn = this.findBtn;
        // A rotation of -180 undoes the +180 applied when the panel opened, so the arrow returns
        // to its starting angle.
        findBtn.animate().rotationBy(-180).setDuration(500);
        // Posting queues the runnable on the recycler view, so it runs after this click handler
        // returns.
        activity.binding.recyclerView.post(new a_2(activity, 5));
        final View panel = this.panel;
        // The 500 ms delay matches the animation, so this runs once the panel has closed.
        panel.postDelayed(new CallbackActionRunnable(activity, panel, 2, findBtn), 500);
    }

    public FilterToggleClickListener(HistoryActivity activity, View panel, boolean onEnd, View findBtn) {
        this.activity = activity;
        this.panel = panel;
        this.onEnd = onEnd;
        this.findBtn = findBtn;
    }
}
