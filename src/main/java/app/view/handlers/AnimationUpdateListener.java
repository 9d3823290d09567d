/*
 * Applies each frame of a ValueAnimator to a container's height, and type chooses how. Type 0
 * delegates to ShortcutsCore.applyAnimatedHeight with the container as a ConstraintLayout. Any
 * other value sets the layout height of a ProfileListView directly from the animated value.
 */
package app.view.handlers;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsCore;
import pl.com.bravivex.mobilenet.view.list.ProfileListView;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewGroup container;
    public final int type;

    @Override
    public final void onAnimationUpdate(@SuppressWarnings("NullableProblems") final ValueAnimator animation) {
        switch (type) {
            case 0 -> ShortcutsCore.applyAnimatedHeight((ConstraintLayout) container, animation);
            default -> {
                final ProfileListView view = (ProfileListView) container;
                // The animated value must be an Integer, as produced by ValueAnimator.ofInt, or
                // the cast fails. requestLayout makes the new height take effect on the next
                // layout pass.
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        }
    }

    public AnimationUpdateListener(final ViewGroup container, final int type) {
        this.container = container;
        this.type = type;
    }
}
