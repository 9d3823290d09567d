/*
 * Transition listener that, when a transition starts, fades the activity's limits panel to fully
 * transparent over 500 ms and then sets it GONE. RecipientsToggleListener adds it to its 500 ms
 * AutoTransition, so the fade runs alongside the layout change.
 */
package app.blik.ui;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;

public final class HideOnTransitionListener extends TransitionListenerAdapter
{

    public final BlikMsisdnRecipientsActivity activity;

    public HideOnTransitionListener(
            BlikMsisdnRecipientsActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTransitionStart(
            @NonNull Transition transition)
    {
        super.onTransitionStart(transition);

        // animate() returns the view's ViewPropertyAnimator, and the fade starts by itself on a
        // later frame. The listener set just below is therefore in place before the fade can end.
        final ViewPropertyAnimator fadeOut = this.activity.binding.limitsLayout.animate()
                .alpha(0.0f)
                .setDuration(500);
        // onAnimationEnd also fires after a cancel, so the panel always ends GONE. It then
        // takes no layout space and no touches.
        final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter()
        {
            @Override
            public final void onAnimationEnd(
                    final Animator animation)
            {
                activity.binding.limitsLayout.setVisibility(View.GONE);
            }
        };

        fadeOut.setListener(animatorListener);
    }
}
