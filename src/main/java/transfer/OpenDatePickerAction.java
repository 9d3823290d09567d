package transfer;

import android.app.DatePickerDialog;
import android.view.View;

import app.util.DebouncedClickListener;

import validation.DateFormats;

import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;

import time.CalendarDate;

/**
 * Opens a date picker preset to the date in the execution date field.
 */
public final class OpenDatePickerAction extends DebouncedClickListener {
    public final TransferOwnActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        // The field must already hold a date in polishDateFormat, because it is parsed before the
        // dialog is built.
        CalendarDate date = CalendarDate.parse(this.activity.binding.executionDateInput.getText().toString(), DateFormats.polishDateFormat);
        // Focus is cleared from the text inputs before the dialog opens.
        this.activity.binding.recipientAccountNumberInput.clearFocus();
        this.activity.binding.titleInput.clearFocus();
        this.activity.binding.amountInput.clearFocus();
        // DatePicker months are zero-based
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, new TransferDateSetListener(this), date.year, date.month - 1, date.dayOfMonth);
        // Days before the current time cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    public OpenDatePickerAction(TransferOwnActivity activity2, long count) {
        super(count);
        this.activity = activity2;
    }
}
