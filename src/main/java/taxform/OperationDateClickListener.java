package taxform;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.login.support.ViewUtils;
import app.util.DebouncedClickListener;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Calendar;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

import validation.DateFormats;

/**
 * Opens a date picker for the operation date of the tax transfer. The picker starts at the date in
 * the field and, as the operation-date rule allows no date from the future, ends at today; it
 * reaches 15 years back, the span of the tax period pickers.
 */
public final class OperationDateClickListener extends DebouncedClickListener implements DatePickerDialog.OnDateSetListener {
    public final TransferTaxActivity activity;

    public OperationDateClickListener(TransferTaxActivity activity, long minIntervalMs) {
        super(minIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        TransferTaxActivity activity = this.activity;

        // The field is written with DateFormats.dateFormatter. Text that does not parse falls
        // back to the last picked date, then to today.
        LocalDate date;
        try {
            date = LocalDate.parse(activity.binding.operationDateEditText.getText().toString(), DateFormats.dateFormatter);
        } catch (DateTimeParseException e) {
            date = activity.selectedDate != null ? activity.selectedDate : LocalDate.now();
        }

        // DatePickerDialog months are 0-based.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, this, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());

        Calendar calendar = Calendar.getInstance();
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        calendar.add(Calendar.YEAR, -15);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

        datePickerDialog.show();

        // getButton returns null until show() has run.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(activity.colorPrimary);
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(activity.colorPrimary);
    }

    /**
     * The picked date goes to selectedDate and to the field; the field's text watcher then
     * validates the form again.
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TransferTaxActivity activity = this.activity;
        LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);

        activity.selectedDate = date;
        activity.hasDateSelected = true;
        activity.binding.operationDateEditText.setText(date.format(DateFormats.dateFormatter));

        ViewUtils.setButtonEnabled(activity.binding.submitButton, activity.formValidator.validate(activity.formCode, false));
    }
}
