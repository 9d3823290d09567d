/*
 * Enlarges the touch areas of shown views by installing one TouchDelegateGroup on the anchor after
 * each layout pass. Each target's hit rectangle is moved into the anchor's coordinates and grown
 * by touchPadding on every side, and hidden targets get no delegate. It acts only once registered
 * as a global layout listener, and each pass replaces the anchor's previous delegate.
 */
package app.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;

public final class TouchAreaExpander implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchor;
    public final View[] targets;

    public final int touchPadding;

    public TouchAreaExpander(int touchPadding, View anchor, View[] targets) {
        this.anchor = anchor;
        this.targets = targets;
        this.touchPadding = touchPadding;
    }

    @Override
    public void onGlobalLayout() {
        View parent = anchor;
        TouchDelegateGroup touchDelegateGroup = new TouchDelegateGroup(parent);
        for (View child : targets) {
            if (child.isShown()) {
                Rect touchArea = new Rect();
                // getHitRect is relative to the target's own parent, so the window offset between
                // that parent and the anchor is added. Example: anchor at (0,100), parent at
                // (20,150), hit rect (10,5)-(50,45) and padding 8 give offset (20,50) and the area
                // (22,47)-(78,103).
                child.getHitRect(touchArea);
                int[] parentLocation = new int[2];
                parent.getLocationInWindow(parentLocation);
                int[] childLocation = new int[2];
                ((View) child.getParent()).getLocationInWindow(childLocation);
                int xOffset = childLocation[0] - parentLocation[0];
                int left = touchArea.left + xOffset;
                int right = touchArea.right + xOffset;
                int yOffset = childLocation[1] - parentLocation[1];
                int top = touchArea.top + yOffset;
                int bottom = touchArea.bottom + yOffset;
                touchArea.top = top - touchPadding;
                touchArea.bottom = bottom + touchPadding;
                touchArea.left = left - touchPadding;
                touchArea.right = right + touchPadding;
                TouchDelegate touchDelegate = new TouchDelegate(touchArea, child);
                touchDelegateGroup.delegates.add(touchDelegate);
            }
        }
        // Set once per pass, after all delegates are added, replacing whatever delegate the anchor
        // had before.
        parent.setTouchDelegate(touchDelegateGroup);
    }

}
