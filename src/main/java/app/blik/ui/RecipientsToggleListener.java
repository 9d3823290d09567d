/*
 * Click handler for the recipients header. It moves the button layout so its top connects to the
 * header's bottom, animated by a 500 ms AutoTransition. It also turns the icon by -180 degrees
 * and, through HideOnTransitionListener, fades out the limits panel. When expanded is true, it
 * first empties the adapter's recipient list, notifies the adapter and calls
 * verifyRecipients(false).
 */
package app.blik.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.login.support.ViewUtils;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;

public final class RecipientsToggleListener implements View.OnClickListener
{

    public final BlikMsisdnRecipientsActivity activity;
    public final View clickedView;
    public final boolean expanded;

    @Override
    public final void onClick(
            final View view)
    {
        final int defaultIndex = BlikMsisdnRecipientsActivity.DEFAULT_INDEX;

        // The view's listener is removed at once, so further taps cannot start a second
        // transition. DelayedAction attaches a listener again after 500 ms, the same length as the
        // transition and the icon turn.
        clickedView.setOnClickListener(null);

        ViewUtils.hideKeyboard(activity, activity.binding.amountEditText);

        if (expanded)
        {
            activity.adapter.recipients.clear();
            activity.adapter.notifyDataSetChanged();
            activity.verifyRecipients(false);
        }

        final ConstraintLayout constraintLayout = activity.binding.containerLayout;

        // Starts from a copy of the container's current constraints, so only the one connection
        // set below differs.
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);

        set.connect(
                activity.binding.buttonLayout.getId(),
                ConstraintSet.TOP,
                activity.binding.headerLayout.getId(),
                ConstraintSet.BOTTOM
        );

        final TransitionSet transition = new AutoTransition();
        transition.setDuration(500);

        transition.addListener(new HideOnTransitionListener(activity));

        // beginDelayedTransition has to come before applyTo, so the transition records the current
        // layout and animates to the new constraints.
        TransitionManager.beginDelayedTransition(constraintLayout, transition);
        set.applyTo(constraintLayout);

        activity.binding.iconImage.animate().rotationBy(-180).setDuration(500);
        // restores the click listener once the animation has finished
        clickedView.postDelayed(
                new DelayedAction(activity, clickedView, 0),
                500
        );

        // Focus is cleared after the keyboard was hidden above, so the amount field does not keep
        // focus while the layout moves.
        activity.binding.amountEditText.clearFocus();
    }

    public RecipientsToggleListener(
            BlikMsisdnRecipientsActivity activity,
            View view,
            boolean flag)
    {
        this.activity = activity;
        this.clickedView = view;
        this.expanded = flag;
    }
}
