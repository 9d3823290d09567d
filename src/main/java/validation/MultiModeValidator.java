/*
 * The mode picks the check. Mode 0 allows only a fixed character set, mode 1 verifies a 10-digit
 * NIP checksum, and any other mode parses a Polish long date that must not be after today.
 */
package validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import checksums.ChecksumTables;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeParseException;

public final class MultiModeValidator extends Validator {

    public final int mode;

    public MultiModeValidator(int mode) {
        this.mode = mode;

        // Mode 1 gets the NIP message and mode 2 the future-date message; every other mode, mode 0
        // included, gets the disallowed-characters message.
        switch (mode) {
            case 1:
                errorMessage = BSMobileNet.context.getString(R.string.transfer_incorrect_nip);
                break;
            case 2:
                errorMessage = BSMobileNet.context.getString(R.string.transfer_date_from_the_future);
                break;
            default:
                errorMessage = BSMobileNet.context.getString(R.string.disallowed_chars);
                break;
        }
    }

    @Override
    public boolean validate(final String value) {
        switch (mode) {
            case 0: {
                // The class is anchored with ^ and $ and repeated with *, so find succeeds only if
                // every character is in the set, and empty text passes. The "\r\n" puts a literal
                // carriage return and line feed into the class.
                Matcher m = Pattern.compile(
                        "^[A-Za-z0-9"
                                + "\r\n"
                                + "!#$%&’'()*+,./:;=?@^_`ÓóĄąĆćĘęŁłŃńŚśŹźŻż -]*$")
                        .matcher(value);

                return m.find();
            }
            case 1: {
                boolean valid = false;
                if (value.matches("^[0-9]{10}$")) {
                    int sum = 0;
                    for (int i = 0; i < 9; i++) {
                        int weight = ChecksumTables.nipWeights[i];
                        sum += Character.digit(value.charAt(i), 10) * weight;
                    }
                    // The weighted sum of the first nine digits mod 11 must equal the tenth digit.
                    // A remainder of 10 can never match one digit, so such numbers fail.
                    if (Character.digit(value.charAt(9), 10) == sum % 11) {
                        valid = true;
                    }
                }
                return valid;
            }
            default: {
                boolean result = false;
                try {
                    LocalDate date = LocalDate.parse(value, DateFormats.polishDateFormat);

                    // Today's date passes. LocalDate.now() uses the system clock and the default
                    // time zone.
                    result = date.compareTo(LocalDate.now()) <= 0;
                } catch (DateTimeParseException e) {
                    // niepoprawny format daty
                }
                return result;
            }
        }
    }
}
