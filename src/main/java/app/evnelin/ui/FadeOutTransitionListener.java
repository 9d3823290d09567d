/*
 * Fades out the VAT recipient filter fields while a layout transition runs. When the transition
 * starts, the fields animate to alpha 0 over 500 ms and are set GONE once that animation ends.
 * CollapseFilterClickListener attaches it to its 500 ms AutoTransition, so the fade and the layout
 * move run together.
 */
package app.evnelin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;

public final class FadeOutTransitionListener extends TransitionListenerAdapter {

    public final TransferVatRecipientAccountsActivity activity;

    public FadeOutTransitionListener(TransferVatRecipientAccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(@NonNull Transition transition) {
        super.onTransitionStart(transition);

        activity.binding
                .filterFieldsLayout
                .animate()
                .alpha(0f)
                .setDuration(500L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE takes the fields out of layout entirely. DispatchClickListener mode
                        // 0 restores visibility and alpha before expanding again.
                        activity.binding.filterFieldsLayout.setVisibility(View.GONE);
                    }
                });
    }
}
