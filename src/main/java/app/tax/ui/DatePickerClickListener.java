/*
 * Opens a date picker seeded from the date typed in the tax period field. It tints both dialog
 * buttons with the activity's primary colour and limits the selectable dates to a window around
 * today. The chosen date is handed to a DatePickerListener.
 */
package app.tax.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;

import validation.DateFormats;
import app.presenter.DatePickerListener;
import app.util.DebouncedClickListener;

import java.time.LocalDate;

import java.util.Calendar;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

public final class DatePickerClickListener extends DebouncedClickListener {
    public final TransferTaxActivity activity;

    public DatePickerClickListener(TransferTaxActivity activity, long minIntervalMs) {
        super(minIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        TransferTaxActivity activity = this.activity;
        // Throws DateTimeParseException if the field text does not match
        // DateFormats.dateFormatter, so the field must already hold a well-formed date.
        LocalDate date = LocalDate.parse(activity.binding.taxPeriodEditText.getText().toString(), DateFormats.dateFormatter);
        // The dialog counts months from 0 while LocalDate counts from 1. A March date, month 3, is
        // therefore passed as 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, new DatePickerListener(this, 2), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        datePickerDialog.show();
        // getButton returns buttons only once the dialog has been shown, so this must follow
        // show(). -1 and -2 are the positive and negative button ids.
        Button positiveButton = datePickerDialog.getButton(-1);
        positiveButton.setTextColor(activity.colorPrimary);
        Button negativeButton = datePickerDialog.getButton(-2);
        negativeButton.setTextColor(activity.colorPrimary);
        // selectable range: 15 years back to 1 year ahead
        Calendar calendar = Calendar.getInstance();
        calendar.add(1, -15);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // The calendar already sits 15 years back, so adding 16 moves it to one year after today.
        calendar.add(1, 16);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
    }
}
