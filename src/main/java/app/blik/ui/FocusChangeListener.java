/*
 * Hides the soft keyboard when a text field loses focus, and gaining focus does nothing. Kind 0
 * uses the amount field of the BLIK recipients screen, kind 1 the search field of the tax offices
 * screen, and any other kind the filter field of the VAT recipient accounts screen. The stored
 * activity is cast to the screen for the kind, so the two constructor arguments must match.
 */
package app.blik.ui;

import android.view.View;

import app.login.support.ViewUtils;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final LogoutBaseActivity activity;
    /**
     * Selects the screen and field: 0 BLIK amount, 1 tax office search, any other value VAT
     * account filter.
     */
    public final int kind;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                BlikMsisdnRecipientsActivity activity = (BlikMsisdnRecipientsActivity) this.activity;
                // The keyboard is hidden only on focus loss, with the field's own window token
                // taken from the binding.
                if (!hasFocus) {
                    ViewUtils.hideKeyboard(activity, activity.binding.amountEditText);
                }
                return;
            }
            case 1: {
                TaxOfficesActivity activity = (TaxOfficesActivity) this.activity;
                if (!hasFocus) {
                    ViewUtils.hideKeyboard(activity, activity.binding.searchEditText);
                }
                return;
            }
            default: {
                TransferVatRecipientAccountsActivity activity = (TransferVatRecipientAccountsActivity) this.activity;
                if (!hasFocus) {
                    ViewUtils.hideKeyboard(activity, activity.binding.filterEditText);
                }
                return;
            }
        }
    }

    public FocusChangeListener(LogoutBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
