/*
 * Treats phone text as valid whenever TextUtils2.isNotBlank accepts it; otherwise the
 * invalid-format message, read from the application context, applies.
 */
package app.validator;

import app.util2.TextUtils2;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import validation.Validator;

public final class PhoneNumberValidator extends Validator {

    public PhoneNumberValidator() {
        errorMessage = BSMobileNet.context.getString(R.string.phone_number_invalid_format);
    }

    @Override
    public boolean validate(String text) {
        return TextUtils2.isNotBlank(text);
    }
}
