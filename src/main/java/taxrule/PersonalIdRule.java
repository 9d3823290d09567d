package taxrule;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import validation.Validator;

/**
 * Polish ID card number: three letters and six digits. Letters count A=10 to Z=35; the fourth
 * character is the check digit, equal to the weighted sum of the others modulo 10.
 */
public final class PersonalIdRule extends Validator {
    private static final int[] WEIGHTS = {7, 3, 1, 0, 7, 3, 1, 7, 3};

    public PersonalIdRule() {
        this.errorMessage = BSMobileNet.context.getString(R.string.transfer_incorrect_personal_id);
    }

    @Override
    public boolean validate(final String value) {
        final String number = value.replaceAll("\\s", "").toUpperCase();
        if (!number.matches("^[A-Z]{3}[0-9]{6}$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < WEIGHTS.length; i++) {
            sum += Character.digit(number.charAt(i), 36) * WEIGHTS[i];
        }
        return sum % 10 == Character.digit(number.charAt(3), 10);
    }
}
