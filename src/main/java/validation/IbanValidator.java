/*
 * Validates an account number typed without its country prefix. It prepends "PL", strips spaces,
 * checks the length against ChecksumTables.ibanLengths and verifies the two check digits by the
 * mod-97 scheme; a looser mode checks only the characters.
 */
package validation;

import java.util.HashMap;

import checksums.ChecksumTables;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import app.util2.TextUtils2;

public final class IbanValidator extends Validator {

    public final boolean allowEmpty;
    public final boolean alphanumericOnly;

    /**
     * @param allowEmpty        czy wartość może być pusta
     * @param alphanumericOnly  czy sprawdzić tylko znaki alfanumeryczne po usunięciu spacji
     */
    public IbanValidator(boolean allowEmpty, boolean alphanumericOnly) {
        this.errorMessage = BSMobileNet.context.getString(R.string.incorrect_iban);
        this.alphanumericOnly = alphanumericOnly;
        this.allowEmpty = allowEmpty;
    }

    @Override
    public boolean validate(final String value) {

        if (allowEmpty && TextUtils2.isBlank(value)) {
            return true;
        }

        if (alphanumericOnly) {
            // In loose mode, 1 to 26 letters or digits pass once spaces are removed, with no
            // checksum.
            return value.replace(" ", "").matches("[A-Za-z0-9]{1,26}");
        }

        // Because "PL" is always prepended, the country code read below is always "PL", and the
        // first two typed digits become the check digits.
        String iban = ("PL" + value).replaceAll(" ", "").toUpperCase();
        if (!iban.matches(".*[^A-Z0-9].*") && iban.length() >= 5) {
            String countryCode = iban.substring(0, 2);
            HashMap lengths = ChecksumTables.ibanLengths;
            if (lengths.containsKey(countryCode)
                    && iban.length() == ((Integer) lengths.get(countryCode)).intValue() + 4) {
                String extended = iban + countryCode;
                // litery zamieniane na liczby (A=10 ... Z=35), cyfry bez zmian
                StringBuilder digits = new StringBuilder();
                // Starting at index 4 skips the prefix and check digits, whose letters were
                // appended at the end. Letters map to their code minus 55, so 'P' gives 25 and 'L'
                // gives 21.
                for (int i = 4; i < extended.length(); i++) {
                    digits.append(extended.charAt(i) > '@' ? extended.charAt(i) - 55 : extended.charAt(i) - 48);
                }
                // Appending "00" lets the expected check digits come out as 98 minus the
                // remainder.
                digits.append("00");
                // reszta z dzielenia przez 97 liczona fragmentami
                int remainder = Integer.parseInt(digits.substring(0, 9)) % 97;
                int next;
                // The remainder, at most two digits, is put in front of each next chunk of up to
                // seven digits. That keeps every parsed piece within nine digits, so it fits an
                // int.
                for (int start = 9; start < digits.length(); start = next) {
                    next = start + 7;
                    remainder = Integer.parseInt(remainder + digits.substring(start, Math.min(next, digits.length()))) % 97;
                }
                if (extended.substring(2, 4).matches("[0-9][0-9]")
                        && 98 - remainder == Integer.parseInt(extended.substring(2, 4))) {
                    return true;
                }
            }
        }
        return false;
    }

}
