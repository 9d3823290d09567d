package app.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;

import pl.com.bravivex.mobilenet.view.component.AvailableFundsPercentCircle;

/**
 * Fills the available-funds ring from nothing to the given percent over the animation's
 * duration, counting the percent number up beside it.
 */
public class PercentCircleAnimation extends Animation {

    public final AvailableFundsPercentCircle circle;
    public final TextSwitcher numberView;
    public final int percent;
    public int shownPercent = -1;

    public PercentCircleAnimation(AvailableFundsPercentCircle circle, TextSwitcher numberView, int percent) {
        this.circle = circle;
        this.numberView = numberView;
        this.percent = percent;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // 100 % is the full ring of 360 degrees.
        circle.setAngle(360f * percent / 100f * interpolatedTime);
        circle.requestLayout();
        int current = Math.round(percent * interpolatedTime);
        // The switcher animates each change, so it is only told when the whole number changes.
        if (current != shownPercent) {
            shownPercent = current;
            numberView.setText(String.valueOf(current));
        }
    }
}
