/*
 * Applies an animated height frame by frame: kind 0 hands each ValueAnimator update to
 * ShortcutsCore, and any other kind sets the LoginShortcutsView's layout height to the animated
 * value.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.com.bravivex.mobilenet.view.component.LoginShortcutsView;

public final class ShortcutsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final ConstraintLayout layout;

    public ShortcutsAnimatorListener(final ConstraintLayout layout, final int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0 -> ShortcutsCore.applyAnimatedHeight(layout, animator);

            default -> {
                LoginShortcutsView view = (LoginShortcutsView) layout;
                // The animator must produce Integer values, or this cast fails; requestLayout is
                // what makes the changed height take effect on the next layout pass.
                view.getLayoutParams().height = (Integer) animator.getAnimatedValue();
                view.requestLayout();
            }

        }
    }

}
