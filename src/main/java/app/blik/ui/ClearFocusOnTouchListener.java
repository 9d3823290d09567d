/*
 * Touch listener that takes focus away from the focused validated input field whenever a touch
 * reaches the view it is attached to. The activity it works with is one of two, chosen by kind. It
 * always returns false, so the touch is not consumed and the view's own handling and any other
 * listeners still receive it.
 */
package app.blik.ui;

import android.view.MotionEvent;
import android.view.View;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActionConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

public final class ClearFocusOnTouchListener implements View.OnTouchListener
{

    /**
     * Selects the cast. 0 treats activity as BlikP2PTransferActivity and any other value treats it
     * as BlikP2PRActionConfirmationActivity. If the activity passed does not match, the first
     * touch throws ClassCastException.
     */
    public final int kind;

    public final LogoutBaseActivity activity;

    @Override
    public final boolean onTouch(
            final View view,
            final MotionEvent motionEvent)
    {
        switch (this.kind)
        {
            case 0:
            {
                final BlikP2PTransferActivity activity = (BlikP2PTransferActivity) this.activity;
                final int defaultIndex = BlikP2PTransferActivity.DEFAULT_INDEX;
                final View currentFocus = activity.getCurrentFocus();

                // Only a ValidatedEditText loses focus. Any other focused view stays as it is, and
                // so does a null focus, because instanceof is false for null.
                if (currentFocus instanceof ValidatedEditText)
                {
                    currentFocus.clearFocus();
                }

                return false;
            }
            default:
            {
                final BlikP2PRActionConfirmationActivity activity = (BlikP2PRActionConfirmationActivity) this.activity;
                final int defaultInt = BlikP2PRActionConfirmationActivity.DEFAULT_INT;
                final View currentFocus = activity.getCurrentFocus();

                if (currentFocus instanceof ValidatedEditText)
                {
                    currentFocus.clearFocus();
                }

                return false;
            }
        }
    }

    public ClearFocusOnTouchListener(
            LogoutBaseActivity activity,
            int kind)
    {
        super();

        this.kind = kind;
        this.activity = activity;
    }
}
