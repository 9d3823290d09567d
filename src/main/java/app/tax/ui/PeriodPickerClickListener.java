/*
 * Shows a billing-cycle dialog with three pickers: a part of the month numbered 1 to 3, the month
 * by name, and the year. Each starts at a default, and the month and year default to today. The OK
 * button is handed to ClickListener together with the picker holder, the value 1 and the dialog,
 * and that listener applies the choice.
 */
package app.tax.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import dashboard.ClickListener;
import app.dialog.TaxBillingCycleMonthDecadeHolder;
import app.util.DebouncedClickListener;

import java.time.LocalDate;

import java.util.TreeMap;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

public final class PeriodPickerClickListener extends DebouncedClickListener {
    public final TransferTaxActivity activity;

    public PeriodPickerClickListener(TransferTaxActivity activity, long minIntervalMs) {
        super(minIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        TransferTaxActivity activity = this.activity;
        TaxBillingCycleMonthDecadeHolder picker = new TaxBillingCycleMonthDecadeHolder(activity.getLayoutInflater(), activity);
        TreeMap monthNames = TaxDateUtils.monthNames;

        NumberPicker decadePicker = picker.decadePicker;
        // Three values, 1 to 3, with the first preselected. The values read back are these plain
        // numbers.
        decadePicker.setMinValue(1);
        decadePicker.setMaxValue(3);
        decadePicker.setValue(1);

        NumberPicker monthPicker = picker.monthPicker;
        monthPicker.setMinValue(1);
        // The values stay numeric (1 to 12) while names are shown. The displayed array needs 12
        // entries in calendar order, taken from the TreeMap's sorted values.
        monthPicker.setMaxValue(12);
        monthPicker.setValue(LocalDate.now().getMonthValue());
        monthPicker.setDisplayedValues((String[]) TaxDateUtils.monthNames.values().toArray(new String[0]));

        // For current year Y the selectable years are Y-15 to Y+1, and Y is preselected.
        int minYear = TaxDateUtils.currentYear() - 15;
        NumberPicker yearPicker = picker.yearPicker;
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(TaxDateUtils.currentYear() + 1);
        yearPicker.setValue(TaxDateUtils.currentYear());

        // A null negative listener means cancel only dismisses. The positive listener is set after
        // the dialog exists.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomScrollableAlertDialog)
                .setPositiveButton(activity.getString(R.string.tax_billing_cycle_OK), null)
                .setNegativeButton(activity.getString(R.string.tax_billing_cycle_cancel), null)
                .setView(picker.view)
                .create();

        dialog.show();

        // Valid only after show(). Replacing the positive button's listener also removes the
        // dialog's automatic dismiss, so ClickListener must close it.
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setOnClickListener(new ClickListener(activity, picker, 1, dialog));
    }
}
