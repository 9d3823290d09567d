/*
 * Receives the date chosen in the dialog that OpenDatePickerAction opens, and writes it into the
 * transfer form's date field in polishDateFormat.
 */
package transfer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import validation.DateFormats;

import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;

import org.threeten.bp.LocalDate;

public final class TransferDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final OpenDatePickerAction parent;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        OpenDatePickerAction openDatePickerAction = this.parent;
        // DatePicker months are zero-based
        LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);
        int i = TransferOwnActivity.DEFAULT_REQUEST_CODE;
        // Formatting uses the same pattern that OpenDatePickerAction and ValidateTransferAction
        // use for parsing, so the written text parses again on the next open or submit.
        openDatePickerAction.activity.binding.dateEditText.setText(date.format(DateFormats.polishDateFormat));
    }

    public TransferDateSetListener(OpenDatePickerAction openDatePickerAction) {
        this.parent = openDatePickerAction;
    }
}
