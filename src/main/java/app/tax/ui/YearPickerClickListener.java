/*
 * Shows a year-only billing-cycle dialog whose picker spans 15 years back to one year ahead and
 * starts on the current year. The OK button is wired to BillingYearClickListener, which stores the
 * year as the tax period and closes the dialog.
 */
package app.tax.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import app.dialog.TaxBillingCycleYearHolder;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

public final class YearPickerClickListener extends DebouncedClickListener {
    public final TransferTaxActivity activity;

    public YearPickerClickListener(TransferTaxActivity activity, long minIntervalMs) {
        super(minIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        TransferTaxActivity activity = this.activity;
        TaxBillingCycleYearHolder picker = new TaxBillingCycleYearHolder(activity.getLayoutInflater(), activity);

        // For current year Y the range is Y-15 to Y+1, which is 17 years, with Y preselected.
        int minYear = TaxDateUtils.currentYear() - 15;
        NumberPicker yearPicker = picker.yearPicker;
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(TaxDateUtils.currentYear() + 1);
        yearPicker.setValue(TaxDateUtils.currentYear());

        // Null button listeners let cancel dismiss on its own. OK gets a custom handler after
        // show().
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomScrollableAlertDialog)
                .setPositiveButton(activity.getString(R.string.tax_billing_cycle_OK), null)
                .setNegativeButton(activity.getString(R.string.tax_billing_cycle_cancel), null)
                .setView(picker.view)
                .create();

        dialog.show();

        // getButton returns null until show() has run. The direct button listener replaces the
        // auto-dismiss, so BillingYearClickListener is what closes the dialog.
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setOnClickListener(new BillingYearClickListener(activity, picker, dialog));
    }
}
