/*
 * Fans one touch event out to a list of touch delegates, letting a single view forward touches to
 * several targets. The event counts as handled if any delegate took it, and the empty bounds given
 * to the superclass are never consulted because onTouchEvent is overridden.
 */
package app.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class TouchDelegateGroup extends TouchDelegate {
    public static final Rect EMPTY_RECT = new Rect();

    public final ArrayList<TouchDelegate> delegates = new ArrayList<>();

    public TouchDelegateGroup(View view) {
        super(EMPTY_RECT, view);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        boolean hit = false;
        float x = event.getX();
        float y = event.getY();
        for (TouchDelegate delegate : delegates) {
            // A delegate may move the event's location, so the original coordinates are restored
            // before each one sees it.
            event.setLocation(x, y);
            // The delegate is called before hit is checked, so every delegate still sees the event
            // after an earlier one has taken it.
            if(delegate.onTouchEvent(event) || hit) {
                hit = true;
            }
        }
        return hit;
    }
}
