/*
 * Touch handler for two screens, chosen by type. Type 0 consumes every touch on the dashboard
 * while the fragment's shortcutsDisabled flag is set. Any other type clears focus from three tax
 * transfer fields when the finger lifts and performs a click on the touched view. It then returns
 * false, so the view still handles the event.
 */
package dashboard;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.OwnTransferBaseBinding;

import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.DashboardFragment;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

public final class TouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (type) {
            case 0:
                return ((DashboardFragment) target).shortcutsDisabled;
            default:
                TransferTaxActivity activity = (TransferTaxActivity) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    OwnTransferBaseBinding binding = activity.binding;
                    binding.recipientAccountEditText.clearFocus();
                    binding.recipientNameEditText.clearFocus();
                    binding.taxIdentifierEditText.clearFocus();
                    v.performClick();
                }
                return false;
        }
    }

    /**
     * Arguments come in the order target, then type.
     */
    public TouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
