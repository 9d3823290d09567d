/*
 * Shows a quarter-and-year billing-cycle dialog. Quarters run from 1 to 4 with the first
 * preselected. Years run from 15 back to one ahead of the current year. On OK, ActionClickListener
 * with mode 2 receives the holder and dialog, which other period dialogs pass with other modes.
 */
package app.tax.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import app.dialog.TaxBillingCycleQuarterHolder;
import history.listeners.ActionClickListener;
import app.util.DebouncedClickListener;

import java.util.TreeMap;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

public final class QuarterYearPickerClickListener extends DebouncedClickListener {
    public final TransferTaxActivity activity;

    public QuarterYearPickerClickListener(TransferTaxActivity activity, long minIntervalMs) {
        super(minIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        TransferTaxActivity activity = this.activity;
        TaxBillingCycleQuarterHolder picker = new TaxBillingCycleQuarterHolder(activity.getLayoutInflater(), activity);
        TreeMap monthNames = TaxDateUtils.monthNames;

        NumberPicker quarterPicker = picker.quarterPicker;
        // Quarter numbers 1 to 4 are read back unchanged, with no displayed names.
        quarterPicker.setMinValue(1);
        quarterPicker.setMaxValue(4);
        quarterPicker.setValue(1);

        // Current year Y gives a range of Y-15 to Y+1, starting at Y.
        int minYear = TaxDateUtils.currentYear() - 15;
        NumberPicker yearPicker = picker.yearPicker;
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(TaxDateUtils.currentYear() + 1);
        yearPicker.setValue(TaxDateUtils.currentYear());

        // Cancel has no listener and only dismisses. OK gets its handler after show().
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomScrollableAlertDialog)
                .setPositiveButton(activity.getString(R.string.tax_billing_cycle_OK), null)
                .setNegativeButton(activity.getString(R.string.tax_billing_cycle_cancel), null)
                .setView(picker.view)
                .create();

        dialog.show();

        // getButton works only after show(). Setting the button's listener directly stops the
        // dialog from closing itself on OK.
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setOnClickListener(new ActionClickListener(activity, picker, dialog, 2));
    }
}
