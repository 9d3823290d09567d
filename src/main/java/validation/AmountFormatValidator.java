/*
 * Checks that a typed money amount has an accepted shape and is above zero, and can optionally let
 * a blank or zero entry through.
 */
package validation;

import java.math.BigDecimal;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import app.util2.TextUtils2;
import app.util.AppUtils;

public final class AmountFormatValidator extends Validator {

    public final boolean allowEmpty;

    public AmountFormatValidator(boolean allowEmpty) {
        this.errorMessage = BSMobileNet.context.getString(R.string.amount_invalid_format);
        this.allowEmpty = allowEmpty;
    }

    @Override
    public boolean validate(final String value) {

        BigDecimal amount = AppUtils.parseAmount(value);

        // Blank or zero input passes early only when allowEmpty is set. A lone "," is kept out of
        // this shortcut and goes on to the format check.
        if (allowEmpty &&
                (TextUtils2.isBlank(value) || amount.compareTo(BigDecimal.ZERO) == 0) &&
                !value.equals(",")) {
            return true;
        }

        // Accepted shapes include "1 234,56", "1234.5", "12," and ",5". A matching shape still
        // fails unless the parsed amount is above zero.
        return (value.matches("([0-9]{1,3}( [0-9]{3}){0,3})[,.][0-9]{2}") ||
                value.matches("[0-9]{1,10}[,.][0-9]{2}") ||
                value.matches("[0-9]{1,10}[,.][0-9]") ||
                value.matches("[0-9]{1,10}[,.]") ||
                value.matches("[,.][0-9]{0,2}") ||
                value.matches("[0-9]{1,10}")) && amount.compareTo(BigDecimal.ZERO) > 0;
    }
}
