/*
 * Mode 0 only requires a non-blank value. Any other mode checks an 11-digit PESEL against its
 * weighted control digit.
 */
package validation;

import checksums.ChecksumTables;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import app.util2.TextUtils2;

/**
 * Walidator peselu
 */
public final class PeselValidator extends Validator {

    public final int mode;

    public PeselValidator(int mode) {
        this.mode = mode;

        // Only mode 1 gets the PESEL error text. Every other mode, including checksum modes above
        // 1, shows the required-field message.
        switch (mode) {
            case 1:
                errorMessage = BSMobileNet.context.getString(R.string.transfer_incorrect_pesel);
                break;
            default:
                errorMessage = BSMobileNet.context.getString(R.string.error_field_required);
                break;
        }
    }

    @Override
    public boolean validate(final String value) {
        switch (mode) {
            case 0: {
                /*
                 * 0 == not null and not empty
                 */
                return !TextUtils2.isBlank(value);
            }
            default: {
                if (value.matches("^[0-9]{11}$")) {
                    int sum = 0;
                    for (int i = 0; i < 10; i++) {
                        int weight = ChecksumTables.peselWeights[i];
                        sum += Character.digit(value.charAt(i), 10) * weight;
                    }
                    int remainder = sum % 10;
                    // The control digit is 10 minus the last digit of the weighted sum, or 0 when
                    // that digit is 0. A sum of 123 gives 7, and a sum of 120 gives 0.
                    int control = remainder != 0 ? 10 - remainder : remainder;
                    if (Character.digit(value.charAt(10), 10) == control) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

}
