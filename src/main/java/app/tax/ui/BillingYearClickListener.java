/*
 * Handles the OK button of the year-only billing-cycle dialog: it reads the chosen year, stores it
 * on the activity as a yearly tax period, writes that period's text into the form field and closes
 * the dialog. YearPickerClickListener builds the dialog and attaches this listener.
 */
package app.tax.ui;

import android.app.AlertDialog;
import android.view.View;

import app.dialog.TaxBillingCycleYearHolder;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.BillingCycle;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

public final class BillingYearClickListener implements View.OnClickListener {
    public final TaxBillingCycleYearHolder picker;
    public final AlertDialog dialog;
    public final TransferTaxActivity activity;

    public BillingYearClickListener(TransferTaxActivity activity, TaxBillingCycleYearHolder picker, AlertDialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TransferTaxActivity activity = this.activity;
        // Throws NullPointerException here if no activity was passed in, before anything is read
        // or changed.
        activity.getClass();

        int year = this.picker.yearPicker.getValue();
        // Month-level and sub-period arguments are null because a yearly cycle only carries the
        // year.
        activity.setTaxPeriod(BillingCycle.YEAR, null, null, year);
        // Must run after setTaxPeriod, since the text is rebuilt from the taxPeriod that call has
        // just replaced.
        activity.binding.taxPeriodEditText6.setText(activity.taxPeriod.toTaxPeriodText());

        // The OK button's default auto-dismiss was replaced by this listener, so the dialog closes
        // only here.
        dialog.dismiss();
    }
}
