package app.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.login.pin.CircularProgressView;

/**
 * Counts a timer ring down: the arc shrinks from the given sweep to nothing over the animation's
 * duration.
 */
public class CircularProgressAnimation extends Animation {

    public final CircularProgressView view;

    public final float startAngle;

    public CircularProgressAnimation(CircularProgressView view, float startAngle) {
        this.view = view;
        this.startAngle = startAngle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.setAngle(startAngle * (1f - interpolatedTime));
        view.requestLayout();
    }
}
