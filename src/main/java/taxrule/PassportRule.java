/*
 * Passport check for validator lists; the constructor reads its message through
 * BSMobileNet.context, so that context must be set, as AppInitializer.init does, before a rule is
 * built.
 */
package taxrule;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import validation.Validator;

/**
 * Polish passport number: two letters followed by seven digits.
 */
public final class PassportRule extends Validator {

    public PassportRule() {
        this.errorMessage = BSMobileNet.context.getString(R.string.transfer_incorrect_passport);
    }

    @Override
    public boolean validate(final String value) {
        // Whitespace is removed and case ignored first, so "ab 1234567" passes.
        return value.replaceAll("\\s", "").toUpperCase().matches("^[A-Z]{2}[0-9]{7}$");
    }
}
