package app.login.support;

import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.LocalDate;
import network.DateUtils;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.ZoneId;
import app.databinding.HistoryBinding;
import app.presenter.DatePickerListener;
import app.util.AppUtils;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.psbank.psbankpl.R;
import validation.AmountFormatValidator;
import validation.IbanValidator;
import validation.MultiModeValidator;
import validation.ValidationData;
import validation.Validator;

public final class FormValidationUtils {

    public static final MultiModeValidator allowedCharsRule = new MultiModeValidator(0);

    /**
     * Built with both flags true, unlike the IbanValidator instances shared in AppValidationRules.
     */
    public static final IbanValidator validationRule = new IbanValidator(true, true);

    public static final AmountFormatValidator optionalRule = new AmountFormatValidator(true);

    /**
     * Resolved once at class load through BSMobileNet.context, which must already be set. The
     * string does not follow later locale changes.
     */
    public static final String amountErrorMessage = BSMobileNet.context.getResources().getString(R.string.amount_error);

    /** Builds the {@link ValidationData} instance used for the history filter field. */
    public static ValidationData createAmountValidation(HistoryBinding binding, boolean required) {
        // Targets the foreign account number field inside the history filters.
        EditText editText = binding.filters.foreignAccountNumberEditText;
        TextView errorTextView = binding.filters.foreignAccountNumberErrorView;
        List<Validator> validators = Arrays.asList(validationRule, allowedCharsRule);
        return new ValidationData(editText, errorTextView, null, null, required, validators, null);
    }

    /** Builds a date picker for the start ({@code startOrEndDate == 1}) or the
     *  end date field, limited by the other field's date. */
    public static DatePickerDialog createDatePickerDialog(HistoryActivity activity, EditText fromText, EditText toText,
                                                          LocalDate calendar, int startOrEndDate) {
        // Any value other than 1 selects the end-date field.
        EditText startOrEndText = startOrEndDate == 1 ? fromText : toText;
        // LocalDate months are 1-based, while DatePickerDialog expects 0-based months. E.g.
        // month 3 is passed as 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                activity, new DatePickerListener(startOrEndText, 3),
                calendar.getYear(), calendar.getMonthValue() - 1, calendar.getDayOfMonth()
        );
        if (startOrEndDate == 1) {
            // The start date may not pass the current end date. The end field must hold a date in
            // ISO_LOCAL_DATE once toIsoDate has run.
            long calendarDate = LocalDate.parse(DateUtils.toIsoDate(toText.getText().toString()),
                            DateTimeFormatter.ISO_LOCAL_DATE)
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli();

            datePickerDialog.getDatePicker().setMaxDate(calendarDate);
        } else {
            long calendarDate = LocalDate.parse(DateUtils.toIsoDate(fromText.getText().toString()),
                            DateTimeFormatter.ISO_LOCAL_DATE)
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli();
            // The end date ranges from the chosen start date up to the present moment.
            datePickerDialog.getDatePicker().setMinDate(calendarDate);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        return datePickerDialog;
    }

    public static BigDecimal parseAmount(String input) {
        // Only the ASCII space is stripped, e.g. "1 234,56" reaches AppUtils.parseAmount as
        // "1234,56".
        String amount = input
                .replaceAll(" ", "");
        return AppUtils.parseAmount(amount);
    }

}
