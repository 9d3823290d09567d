/*
 * Shows a date picker for the execution date on the domestic transfer form. It starts from the
 * date already in the field, parsed with the Polish date format, and first clears focus from four
 * text fields. The picker allows today or later, or only today when the standard transfer button
 * is clickable. The chosen date goes to a DatePickerListener created with this listener and the
 * value 1.
 */
package app.transfer;

import android.app.DatePickerDialog;
import android.view.View;

import app.presenter.DatePickerListener;

import app.util.DebouncedClickListener;

import org.threeten.bp.LocalDate;

import validation.DateFormats;

import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;

public final class TransferDateOnClick extends DebouncedClickListener {

    public final TransferDomesticActivity activity;

    @Override // app.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        TransferDomesticActivity activity = this.activity;
        // The field must already hold a parseable date; an empty or malformed value makes parse
        // throw before the dialog opens.
        LocalDate date = LocalDate.parse(activity.binding.executionDateField.getText().toString(), DateFormats.polishDateFormat);
        // Clearing focus here lets any focus listener on these fields see them lose focus before
        // the dialog covers the form.
        activity.binding.recipientAccountNumberField.clearFocus();
        activity.binding.recipientNameField.clearFocus();
        activity.binding.titleField.clearFocus();
        activity.binding.amountField.clearFocus();
        // DatePickerDialog expects a zero-based month
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, new DatePickerListener(this, 1), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // One timestamp feeds both limits, so in the fast payment case min and max are exactly
        // equal.
        long currentTimeMillis = System.currentTimeMillis();
        // No past dates. In fast payment mode (the standard button is then the clickable one), max
        // equals min, so only today can be picked.
        datePickerDialog.getDatePicker().setMinDate(currentTimeMillis);
        if (activity.binding.standardTransferButton.isClickable()) {
            datePickerDialog.getDatePicker().setMaxDate(currentTimeMillis);
        }
        // The dialog only shows the picker; the chosen date is applied by the DatePickerListener.
        datePickerDialog.show();
    }

    public TransferDateOnClick(TransferDomesticActivity activity, long debounceTime) {
        super(debounceTime);
        this.activity = activity;
    }
}
