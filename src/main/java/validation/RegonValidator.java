/*
 * Mode 0 checks that a spinner choice differs from the type-selection prompt text. Any other mode
 * verifies a 9- or 14-digit REGON by a weighted checksum over every digit but the last.
 */
package validation;

import checksums.ChecksumTables;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;

public final class RegonValidator extends Validator {

    public final int mode;

    public RegonValidator(int mode) {
        this.mode = mode;
        // Mode 1 gets the REGON error text. Every other mode, including checksum modes above 1,
        // uses the required-spinner-value message.
        switch (mode) {
            case 1:
                errorMessage = BSMobileNet.context.getString(R.string.transfer_incorrect_regon);
                break;
            default:
                errorMessage = BSMobileNet.context.getString(R.string.error_spinner_value_required);
                break;
        }
    }

    @Override
    public boolean validate(final String value) {
        switch (mode) {
            case 0: {
                // The prompt comes from a string resource, so the comparison follows the prompt's
                // wording for the current locale.
                return !BSMobileNet.context.getString(R.string.tax_identifier_type_select).equals(value);
            }
            default: {
                if (value.matches("^([0-9]{9}|[0-9]{14})$")) {
                    int sum;
                    int controlIndex;
                    if (value.length() == 9) {
                        int i = 0;
                        sum = 0;
                        while (true) {
                            // controlIndex is assigned on each pass before the exit test. It
                            // therefore holds 8, the last digit's index, when the loop ends, and
                            // the compiler treats it as definitely assigned.
                            controlIndex = 8;
                            if (i >= 8) {
                                break;
                            }
                            int weight = ChecksumTables.regonWeights9[i];
                            sum += Character.digit(value.charAt(i), 10) * weight;
                            i++;
                        }
                    } else {
                        int i = 0;
                        sum = 0;
                        while (true) {
                            // The 14-digit form works the same way: the first 13 digits are
                            // weighted, and index 13 holds the control digit.
                            controlIndex = 13;
                            if (i >= 13) {
                                break;
                            }
                            int weight = ChecksumTables.regonWeights14[i];
                            sum += Character.digit(value.charAt(i), 10) * weight;
                            i++;
                        }
                    }
                    int digit = Character.digit(value.charAt(controlIndex), 10);
                    int remainder = sum % 11;
                    // reszta 10 traktowana jak 0
                    if ((remainder == 0 || remainder == 10) && digit == 0
                            || remainder != 0 && remainder != 10 && digit == remainder) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

}
