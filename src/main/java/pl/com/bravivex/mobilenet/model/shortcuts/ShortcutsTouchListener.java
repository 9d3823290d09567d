/*
 * Handles touches by kind: kind 0 lets ShortcutsAnimations decide and returns its answer, and any
 * other kind clears focus from an edit field on the history screen.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;

public final class ShortcutsTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public ShortcutsTouchListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which captured target handles the touch
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0 -> {
                return ((ShortcutsAnimations) target).onWholeContentTouch(view, event);
            }

            default -> {
                Activity activity = (HistoryActivity) target;
                // Only a focused EditText loses focus on the touch; any other focused view keeps
                // it.
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus instanceof EditText) {
                    currentFocus.clearFocus();
                }

                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs after focus is cleared.
                return false;
            }
        }
    }

}
