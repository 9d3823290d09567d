/*
 * Takes the day chosen in the execution-date picker and writes it, formatted with
 * polishDateFormat, into the execution-date field. The field belongs to the activity of the click
 * listener that opened the dialog.
 */
package transfers.vat;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.threeten.bp.LocalDate;

import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;

import validation.DateFormats;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * The target activity is reached through this listener's activity field.
     */
    public final DatePickerClickListener clickListener;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        final DatePickerClickListener clickListener = this.clickListener;
        // DatePicker months are 0-based and LocalDate's are 1-based, e.g. month 0 becomes 1
        // (January).
        int monthOfYear = month + 1;
        // LocalDate.of throws DateTimeException for a day that does not exist in the given month.
        LocalDate date = LocalDate.of(year, monthOfYear, day);
        final int DEFAULT_REQUEST_CODE = TransferVatTransmissionActivity.DEFAULT_REQUEST_CODE;
        // This is the same polishDateFormat that DatePickerClickListener parses, so the text can
        // be parsed again on the next click.
        clickListener.activity.binding.executionDate.setText(date.format(DateFormats.polishDateFormat));
    }

    public DateSetListener(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
