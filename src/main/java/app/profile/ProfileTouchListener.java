/*
 * Consumes only move events, returning false for taps and other actions so the view still handles
 * those.
 */
package app.profile;

import android.view.MotionEvent;
import android.view.View;

public final class ProfileTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {

        return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
    }
}
