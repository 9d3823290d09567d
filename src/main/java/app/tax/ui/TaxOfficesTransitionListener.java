/*
 * Fades the tax offices filter fields out over 500 ms as soon as the constraint transition starts,
 * then sets them to GONE.
 */
package app.tax.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;

public final class TaxOfficesTransitionListener extends TransitionListenerAdapter
{
    public final TaxOfficesActivity activity;

    public TaxOfficesTransitionListener(final TaxOfficesActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(@NonNull final Transition transition) {
        super.onTransitionStart(transition);
        // The fade uses the same 500 ms as the transition, so the fields disappear while the list
        // moves up.
        activity.binding.filterFieldsLayout.animate().alpha(0f).setDuration(500L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // GONE is set only after alpha reaches 0. This lets the fields fade out instead of
                // vanishing at once, and they keep their space until the fade ends.
                activity.binding.filterFieldsLayout.setVisibility(View.GONE);
            }
        });
    }
}
