/*
 * Opens a date picker for the history filter's end date. It normalises the date-to text through
 * DateUtils and parses it as the picker's starting date. Then it clears focus from the title,
 * account name, account number and amount inputs. Finally it shows the dialog that
 * FormValidationUtils builds for both date fields, passing the value 2.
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


public final class SecondAmountFilterClickListener extends DebouncedClickListener {

    public final HistoryActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        final HistoryActivity activity = this.activity;
        EditText dateToEditText = activity.binding.filters.dateToEditText;
        // The text is normalised before it is parsed with ISO_LOCAL_DATE.
        String dateTo = DateUtils.toIsoDate(dateToEditText.getText().toString());

        final LocalDate defaultDate = LocalDate.MIN;
        // LocalDate.parse throws DateTimeParseException if the normalised text is not a valid ISO
        // date, so the field must already hold a date.
        LocalDate dateToField = LocalDate.parse(dateTo, DateTimeFormatter.ISO_LOCAL_DATE);

        activity.binding.filters.titleEditText.clearFocus();
        activity.binding.filters.foreignAccountNameEditText.clearFocus();
        activity.binding.filters.foreignAccountNumberEditText.clearFocus();
        activity.binding.filters.minAmountEditText.clearFocus();
        activity.binding.filters.maxAmountEditText.clearFocus();

        HistoryFiltersBinding filters = activity.binding.filters;
        // Both date fields go in with the parsed end date. This listener passes 2 where the
        // start-date listener passes 1, and that is the only difference between the two calls.
        FormValidationUtils.createDatePickerDialog(activity, filters.dateFromEditText,
                filters.dateToEditText, dateToField, 2).show();
    }

    public SecondAmountFilterClickListener(HistoryActivity activity, long clickThreshold) {
        super(clickThreshold);
        this.activity = activity;
    }
}
