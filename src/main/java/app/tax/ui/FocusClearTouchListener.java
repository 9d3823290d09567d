/*
 * Clears focus from a ValidatedEditText when the screen is touched, for one of three transfer
 * screens. The mode chosen at construction picks which activity type the stored activity is cast
 * to. The touch is never consumed.
 */
package app.tax.ui;

import android.view.MotionEvent;
import android.view.View;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;

public final class FocusClearTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the tax screen and 1 the top-up screen. Any other value selects the VAT screen.
     */
    public final int mode;
    public final LogoutBaseActivity activity;

    public FocusClearTouchListener(LogoutBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LogoutBaseActivity activity = this.activity;
        // Each branch casts the activity. A mode that does not match the activity's real type
        // throws ClassCastException on the first touch.
        switch (mode) {
            case 0:
                TransferTaxActivity taxActivity = (TransferTaxActivity) activity;
                View taxFocus = taxActivity.getCurrentFocus();
                // Other focused views, and no focus at all (null fails instanceof), are left
                // untouched.
                if (taxFocus instanceof ValidatedEditText) {
                    taxFocus.clearFocus();
                }
                break;
            case 1:
                TransferTopUpActivity topUpActivity = (TransferTopUpActivity) activity;
                View topUpFocus = topUpActivity.getCurrentFocus();
                if (topUpFocus instanceof ValidatedEditText) {
                    topUpFocus.clearFocus();
                }
                break;
            default:
                TransferVatActivity vatActivity = (TransferVatActivity) activity;
                View vatFocus = vatActivity.getCurrentFocus();
                if (vatFocus instanceof ValidatedEditText) {
                    vatFocus.clearFocus();
                }
        }

        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // click and scroll handling.
        return false;
    }
}
