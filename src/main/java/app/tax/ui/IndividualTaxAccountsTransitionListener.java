/*
 * Fades the header of the individual tax accounts screen out over 500 ms as soon as the constraint
 * transition starts, then sets it to GONE.
 */
package app.tax.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;

public final class IndividualTaxAccountsTransitionListener extends TransitionListenerAdapter
{
    public final IndividualTaxAccountsActivity activity;

    public IndividualTaxAccountsTransitionListener(final IndividualTaxAccountsActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(@NonNull final Transition transition) {
        super.onTransitionStart(transition);
        // The fade uses the same 500 ms as the transition, so the header disappears while the
        // footer moves.
        activity.binding.headerLayout.animate().alpha(0f).setDuration(500L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // GONE is set only after alpha reaches 0. This lets the header fade out instead of
                // vanishing at once, and it keeps its space until the fade ends.
                activity.binding.headerLayout.setVisibility(View.GONE);
            }
        });
    }
}
