/*
 * Accepts a string of at most maxLength characters. Empty strings pass for any non-negative limit,
 * and a negative limit rejects everything.
 */
package validation;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;

public final class MaxLengthValidator extends Validator {

    public final int maxLength;

    public MaxLengthValidator(int maxLength) {
        this.maxLength = maxLength;
        this.errorMessage = BSMobileNet.context.getString(R.string.string_length_invalid);
    }

    @Override
    public boolean validate(final String string) {

        return string.length() <= maxLength && string.length() >= 0;
    }

}
