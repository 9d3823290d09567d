/*
 * Hides the filter fields on the tax offices screen with a 500 ms animated constraint change. It
 * removes the toggle's click listener, hides the keyboard for both text fields and, when expanded
 * is true, posts a list refresh. It then attaches the list below the filter captions, rotates the
 * arrow and starts the fade through TaxOfficesTransitionListener. After the same 500 ms it posts a
 * runnable back on the toggle view and clears focus from both fields.
 */
package app.tax.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.login.support.ViewUtils;

import java.util.Objects;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;

public final class TaxOfficesToggleListener implements View.OnClickListener
{
    public final boolean expanded;

    public final TaxOfficesActivity activity;

    public final View toggleView;

    public TaxOfficesToggleListener(final TaxOfficesActivity activity, final View toggleView, final boolean expanded)
    {
        this.activity = activity;
        this.toggleView = toggleView;
        this.expanded = expanded;
    }

    @Override
    public void onClick(final View v)
    {
        // Dropping the listener first keeps further taps from starting overlapping transitions
        // while the animation runs.
        toggleView.setOnClickListener(null);
        // Both fields can hold the keyboard, so it is hidden for each one.
        ViewUtils.hideKeyboard(activity, activity.binding.filterEditText);
        ViewUtils.hideKeyboard(activity, activity.binding.searchEditText);
        if (expanded) {
            // requireNonNull throws if refreshListener is still null when expanded is true.
            activity.binding.recyclerView.post(new androidx.room.ViewActionRunnable(Objects.requireNonNull(activity.refreshListener), 9));
        }

        final ConstraintSet set = new ConstraintSet();
        set.clone(activity.binding.rootConstraintLayout);
        // Only the list's top constraint changes: it is tied to the bottom of the filter captions.
        set.connect(activity.binding.listLayout.getId(), ConstraintSet.TOP, activity.binding.filterCaptionsLayout.getId(), ConstraintSet.BOTTOM);

        final TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(500L);
        transitionSet.addListener(new TaxOfficesTransitionListener(activity));
        // beginDelayedTransition must come before applyTo, so that the constraint change is
        // animated instead of applied at once.
        TransitionManager.beginDelayedTransition(activity.binding.rootConstraintLayout, transitionSet);

        set.applyTo(activity.binding.rootConstraintLayout);
        // rotationBy is relative, so each run turns the arrow a further half turn from its current
        // angle.
        activity.binding.filterArrow.animate().rotationBy(-180).setDuration(500L);

        // This 500 ms delay matches the transition and the rotation, so the runnable runs once
        // both have ended.
        toggleView.postDelayed(new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(2, activity, toggleView), 500L);
        activity.binding.filterEditText.clearFocus();
        activity.binding.searchEditText.clearFocus();
    }
}
