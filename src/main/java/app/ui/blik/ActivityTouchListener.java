/*
 * One touch listener is shared by four screens, and type chooses the behaviour. Types 0 (accept
 * screen) and 2 (login adjustment screen) take focus away from a focused ValidatedEditText on any
 * touch event. Type 1 (history filters) and every other value (tax transfer form) clear focus from
 * a fixed set of fields on ACTION_UP and then call performClick on the touched view. The method
 * returns false in every case, so the touch is never consumed and the view still handles it.
 */
package app.ui.blik;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.OwnTransferBaseBinding;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

import app.ui.validation.ValidatedEditText;

public final class ActivityTouchListener implements View.OnTouchListener {

    public final LogoutBaseActivity activity;
    /**
     * Chooses the screen branch, and any value other than 0 to 2 is treated as the tax transfer
     * screen.
     */
    public final int type;

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        switch (type) {
            case 0 -> {
                final BlikAcceptP2PRActivity activity = (BlikAcceptP2PRActivity) this.activity;
                final View view = activity.getCurrentFocus();
                // Only a ValidatedEditText loses focus, while a null or other focused view is left
                // as is. This runs for every action in the gesture, not only ACTION_UP.
                if (view instanceof ValidatedEditText) {
                    view.clearFocus();
                }
            }
            case 1 -> {
                final HistoryActivity activity = (HistoryActivity) this.activity;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.binding.filters.titleEditText.clearFocus();
                    activity.binding.filters.foreignAccountNameEditText.clearFocus();
                    activity.binding.filters.foreignAccountNumberEditText.clearFocus();
                    activity.binding.filters.minAmountEditText.clearFocus();
                    activity.binding.filters.maxAmountEditText.clearFocus();
                    // Calling performClick on release keeps the view's click handling and
                    // accessibility events in step with this touch handling.
                    v.performClick();
                }
            }
            case 2 -> {
                final LoginScreenAdjustmentActivity activity = (LoginScreenAdjustmentActivity) this.activity;
                final View view = activity.getCurrentFocus();
                if (view instanceof ValidatedEditText) {
                    view.clearFocus();
                }
            }
            default -> {
                final TransferTaxActivity activity = (TransferTaxActivity) this.activity;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    final OwnTransferBaseBinding binding = activity.binding;
                    // Only these three fields lose focus; other fields on the form, such as the
                    // amount, keep it.
                    binding.recipientAccountEditText.clearFocus();
                    binding.recipientNameEditText.clearFocus();
                    binding.taxIdentifierEditText.clearFocus();
                    v.performClick();
                }
            }
        }

        // Returning false leaves the event unconsumed, so the touched view's own touch and click
        // handling still runs.
        return false;
    }

    public ActivityTouchListener(final LogoutBaseActivity activity, final int type) {
        this.activity = activity;
        this.type = type;
    }
}
