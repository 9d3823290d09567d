/*
 * Opens a date picker for the VAT transfer's execution date. It parses the current field text with
 * polishDateFormat to set the dialog's starting day and clears focus from the other inputs. Days
 * before now are blocked, and DateSetListener writes the chosen date back.
 */
package transfers.vat;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.view.View;

import org.threeten.bp.LocalDate;

import java.util.Objects;

import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;

import app.util.DebouncedClickListener;

import validation.DateFormats;

public final class DatePickerClickListener extends DebouncedClickListener {

    public final TransferVatTransmissionActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        final TransferVatTransmissionActivity activity = this.activity;
        // requireNonNull throws if the field has no text. The text must also match
        // polishDateFormat, or LocalDate.parse throws.
        Editable executionDate = (Editable) Objects.requireNonNull(activity.binding.executionDate.getText());
        String executionDateText = executionDate.toString();
        LocalDate date = LocalDate.parse(executionDateText, DateFormats.polishDateFormat);
        activity.binding.transferType.clearFocus();
        activity.binding.taxIdentifier.clearFocus();
        activity.binding.additionalInfo.clearFocus();
        activity.binding.amount.clearFocus();
        // DatePickerDialog counts months from 0, so the LocalDate month (1 to 12) is lowered by
        // one; for example March, month 3, is passed as 2.
        final DatePickerDialog dialog = new DatePickerDialog(this.activity, new DateSetListener(this),
                date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        long now = System.currentTimeMillis();
        // setMinDate takes epoch milliseconds, so the current time blocks every earlier day.
        dialog.getDatePicker().setMinDate(now);
        dialog.show();
    }

    public DatePickerClickListener(TransferVatTransmissionActivity activity, long clickThreshold) {
        super(clickThreshold);
        this.activity = activity;
    }
}
