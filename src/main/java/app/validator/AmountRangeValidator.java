/*
 * Checks that a typed amount lies within a two-element range list and sets the out-of-range
 * message, read from the application context, for a failed check.
 */
package app.validator;

import java.math.BigDecimal;
import java.util.List;

import app.util.AppUtils;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import validation.Validator;

public final class AmountRangeValidator extends Validator {

    /**
     * Index 0 holds the lower bound and index 1 the upper; a list with fewer than two elements
     * makes validate throw.
     */
    public final List<BigDecimal> range;

    public AmountRangeValidator(List<BigDecimal> range) {
        this.range = range;
        errorMessage = BSMobileNet.context.getString(R.string.error_field_amount_not_in_range);
    }

    @Override
    public boolean validate(String text) {

        BigDecimal amount = AppUtils.parseAmount(text);

        // inclusive check against the lower and the upper bound
        return amount.compareTo(range.get(0)) > -1
                && amount.compareTo(range.get(1)) < 1;
    }
}
