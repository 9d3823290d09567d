package validation.rules;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeParseException;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import validation.DateFormats;
import validation.Validator;

/**
 * Format check selected by mode. Mode 1 accepts a date written as the date pickers write it
 * (DateFormats.polishDateFormat, e.g. "17 grudnia 2026"); mode 0 accepts the number of an identity
 * document other than an ID card or passport: 1 to 14 letters and digits.
 */
public final class DateRule extends Validator {
    public final int mode;

    public DateRule(int mode) {
        this.mode = mode;
        if (mode == 1) {
            errorMessage = BSMobileNet.context.getString(R.string.transfer_incorrect_date);
        } else {
            errorMessage = BSMobileNet.context.getString(R.string.transfer_incorrect_document_number);
        }
    }

    @Override
    public boolean validate(final String value) {
        if (mode == 1) {
            try {
                LocalDate.parse(value, DateFormats.polishDateFormat);
                return true;
            } catch (DateTimeParseException e) {
                return false;
            }
        }
        return value.matches("^[A-Za-z0-9]{1,14}$");
    }
}
