/*
 * Accepts a positive whole amount of at most seven digits, written plain or with spaces between
 * groups of three, such as "1 234 567". Decimal separators are rejected.
 */
package validation;

import java.math.BigDecimal;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import app.util.AppUtils;

/**
 * Walidator dodatniej wartości liczby
 */
public final class PositiveAmountValidator extends Validator {

    public final int maxLength;

    public PositiveAmountValidator() {
        this.maxLength = 7;
        this.errorMessage = BSMobileNet.context.getString(R.string.amount_invalid_format);
    }

    @Override
    public boolean validate(final String value) {

        final BigDecimal amount = AppUtils.parseAmount(value);
        final String valueWithoutSpaces = value.replaceAll("\\s", "");

        // The seven-character limit is counted after removing whitespace, so "12345678" fails even
        // though the pattern allows ten digits.
        return amount.compareTo(BigDecimal.ZERO) > 0 &&
                valueWithoutSpaces.length() <= maxLength &&
                (value.matches("[0-9]{1,10}") ||
                value.matches("[0-9]{1,3}( [0-9]{3}){0,3}"));
    }

}
