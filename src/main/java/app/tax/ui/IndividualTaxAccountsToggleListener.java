/*
 * Hides the filter header on the individual tax accounts screen with a 500 ms animated constraint
 * change. It removes the toggle's click listener, hides the keyboard and, when expanded is true,
 * posts a list refresh. It then attaches the footer below the content, rotates the icon and starts
 * the header fade through IndividualTaxAccountsTransitionListener. After the same 500 ms it posts
 * a runnable back on the toggle view.
 */
package app.tax.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.login.support.ViewUtils;
import history.listeners.RefreshRunnable;

import pl.psbank.psbankpl.R;

import java.util.Objects;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;

public final class IndividualTaxAccountsToggleListener implements View.OnClickListener
{
    public final boolean expanded;

    public final IndividualTaxAccountsActivity activity;

    public final View toggleView;

    public IndividualTaxAccountsToggleListener(final IndividualTaxAccountsActivity activity, final View toggleView, final boolean expanded)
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
        ViewUtils.hideKeyboard(activity, activity.binding.inputField);
        if (expanded) {
            // requireNonNull throws if refreshListener is still null when expanded is true.
            activity.findViewById(R.id.individual_tax_accounts_recycler_view).post(new RefreshRunnable(Objects.requireNonNull(activity.refreshListener), 1));
        }

        final ConstraintSet set = new ConstraintSet();
        set.clone(activity.binding.rootLayout);
        // Only the footer's top constraint changes: it is tied to the bottom of the content
        // layout.
        set.connect(activity.binding.footerLayout.getId(), ConstraintSet.TOP, activity.binding.contentLayout.getId(), ConstraintSet.BOTTOM);

        final TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(500L);
        transitionSet.addListener(new IndividualTaxAccountsTransitionListener(activity));
        // beginDelayedTransition must come before applyTo, so that it records the starting layout
        // and animates the change instead of jumping to the end.
        TransitionManager.beginDelayedTransition(activity.binding.rootLayout, transitionSet);

        set.applyTo(activity.binding.rootLayout);
        // rotationBy is relative, so each run turns the icon a further half turn from its current
        // angle.
        activity.binding.icon.animate().rotationBy(-180).setDuration(500L);

        // This 500 ms delay matches the transition and the rotation, so the runnable runs once
        // both have ended.
        toggleView.postDelayed(new androidx.room.DownloadActionRunnable(6, activity, toggleView), 500L);
        activity.binding.inputField.clearFocus();
    }
}
