/*
 * Touch listener shared by the domestic transfer and VAT transmission transfer screens and picked
 * by the kind passed to the constructor. On each touch it takes focus away from whichever
 * ValidatedEditText currently holds it on the host activity. Any focus-change listener on that
 * field then sees it lose focus.
 */
package app.transfer;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;

public final class FocusClearTouchListener implements View.OnTouchListener {
    public final int kind; // 0: domestic transfer, otherwise VAT transmission transfer
    public final LogoutBaseActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException when kind 0 is paired with a host of another
                // type.
                Activity activity = (TransferDomesticActivity) this.activity;
                int defaultCode = TransferDomesticActivity.DEFAULT_CODE;
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus instanceof ValidatedEditText) {
                    // Only validated fields lose focus here; focus on any other kind of view is
                    // left alone.
                    currentFocus.clearFocus();
                    break;
                }
                break;
            default:
                Activity activity2 = (TransferVatTransmissionActivity) this.activity;
                int defaultRequestCode = TransferVatTransmissionActivity.DEFAULT_REQUEST_CODE;
                View currentFocus2 = activity2.getCurrentFocus();
                if (currentFocus2 instanceof ValidatedEditText) {
                    currentFocus2.clearFocus();
                    break;
                }
                break;
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally, for example as a click.
        return false;
    }

    public FocusClearTouchListener(LogoutBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
