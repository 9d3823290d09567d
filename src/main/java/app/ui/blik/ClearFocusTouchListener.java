/*
 * Touch listener that clears focus from the focused ValidatedEditText of a host screen when the
 * watched view is touched, so that field's focus-loss handling runs. The mode picks the host: 0
 * expects a CreateP2PRFragment, and any other value expects a TransferOwnActivity. A target of the
 * wrong type fails its cast.
 */
package app.ui.blik;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;

public final class ClearFocusTouchListener implements View.OnTouchListener {
    public final int mode;

    public final Object target;

    public ClearFocusTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                CreateP2PRFragment.clearCurrentFocus((CreateP2PRFragment) target);
                // Returning false leaves the touch unconsumed, so the view still handles it
                // normally.
                return false;
            default: {
                Activity activity = (TransferOwnActivity) target;
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus instanceof ValidatedEditText) {
                    currentFocus.clearFocus();
                }
                return false;
            }
        }
    }
}
