/*
 * Opens a date picker set to the date currently shown in the transfer form. Through
 * TransferDateSetListener, it writes the chosen date back into that field.
 */
package transfer;

import android.app.DatePickerDialog;
import android.view.View;

import app.util.DebouncedClickListener;

import validation.DateFormats;

import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;

import org.threeten.bp.LocalDate;

public final class OpenDatePickerAction extends DebouncedClickListener {
    public final TransferOwnActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        // The date field's text must parse with polishDateFormat, because the dialog starts from
        // this date.
        LocalDate date = LocalDate.parse(this.activity.binding.dateEditText.getText().toString(), DateFormats.polishDateFormat);
        this.activity.binding.recipientAccountNumberTextView.clearFocus();
        this.activity.binding.titleEditText.clearFocus();
        this.activity.binding.amountEditText.clearFocus();
        // DatePicker months are zero-based
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, new TransferDateSetListener(this), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Dates before the current moment cannot be picked, so the chosen execution date is today
        // or later.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    public OpenDatePickerAction(TransferOwnActivity activity2, long count) {
        super(count);
        this.activity = activity2;
    }
}
