/*
 * Opens a date picker for the history filter's start date. It normalises the date-from text
 * through DateUtils and parses it as the picker's starting date. Then it clears focus from the
 * title, account name, account number and amount inputs. Finally it shows the dialog that
 * FormValidationUtils builds for both date fields, passing the value 1.
 */
package history.listeners;

import android.view.View;
import android.widget.EditText;

import org.threeten.bp.LocalDate;

import app.databinding.HistoryFiltersBinding;

import network.DateUtils;

import org.threeten.bp.format.DateTimeFormatter;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;

import app.login.support.FormValidationUtils;

import app.util.DebouncedClickListener;


public final class FirstAmountFilterClickListener extends DebouncedClickListener {

    public final HistoryActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        final HistoryActivity activity = this.activity;
        EditText dateFromEditText = activity.binding.filters.dateFromEditText;
        // The text is normalised before it is parsed with ISO_LOCAL_DATE.
        String dateFrom = DateUtils.toIsoDate(dateFromEditText.getText().toString());

        final LocalDate defaultDate = LocalDate.MIN;
        // LocalDate.parse throws DateTimeParseException if the normalised text is not a valid ISO
        // date, so the field must already hold a date.
        LocalDate dateFromField = LocalDate.parse(dateFrom, DateTimeFormatter.ISO_LOCAL_DATE);

        activity.binding.filters.titleEditText.clearFocus();
        activity.binding.filters.foreignAccountNameEditText.clearFocus();
        activity.binding.filters.foreignAccountNumberEditText.clearFocus();
        activity.binding.filters.minAmountEditText.clearFocus();
        activity.binding.filters.maxAmountEditText.clearFocus();

        HistoryFiltersBinding filters = activity.binding.filters;
        // Both date fields go in with the parsed start date. This listener passes 1 where the
        // end-date listener passes 2, and that is the only difference between the two calls.
        FormValidationUtils.createDatePickerDialog(activity, filters.dateFromEditText,
                filters.dateToEditText, dateFromField, 1).show();
    }

    public FirstAmountFilterClickListener(HistoryActivity activity, long clickThreshold) {
        super(clickThreshold);
        this.activity = activity;
    }
}
