package app.input;

import android.text.InputFilter;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Field formatter for EditTexts with numeric content representing amount values allowing for
 * at most 10 integral numbers and 2 decimal places.
 */
public final class AmountFormatter {

    /**
     * Determines whether the supplied values satisfies the supplied pattern.
     * @param format pattern
     * @param newValue value to be validated
     * @return result of the validation:
     * - {@code null} if new value matches the pattern,
     * - empty String if pattern does not match
     */
    public static String validate(final Pattern format, final CharSequence newValue) {

        return format.matcher(newValue).matches() ? null : "";
    }

    /**
     * Normalizes {@code value} provided by user.
     * It completes the decimal part of a nearly matching value to two digits and strips leading
     * zeroes that are not followed by the end of the value or a comma.
     * @param value amount
     * @return normalized amount value
     */
    public static String normalizeAmount(final String value) {

        String newValue = value;

        // A leading zero comes first so the digit-based padding below can apply: ",5" becomes
        // "0,5", then "0,50".
        if (newValue.matches("[,.][0-9]{0,2}")) {

            newValue = "0" + newValue;
        }

        if (newValue.matches("[0-9]{1,10}")) {

            newValue = newValue.concat(",00");
        }

        if (newValue.matches("[0-9]{1,10}[,.]")) {

            newValue = newValue.concat("00");
        }

        if (newValue.matches("[0-9]{1,10}[,.][0-9]")) {

            newValue = newValue.concat("0");
        }

        // Leading zeroes stay only before the end or a comma: "007" gives "7,00", while "0" stays
        // "0,00".
        return newValue.replaceFirst("^0+(?!$|,[0-9]{0,2})", "");
    }

    public static String toDisplayAmount(final String value) {

        final String formatted = formatAmount(normalizeAmount(value));

        // Drops the last three formatted characters (the decimal part); an empty field, which
        // formatAmount returns unchanged, stays empty.
        return formatted.substring(0, Math.max(formatted.length() - 3, 0));
    }

    /**
     * Sets the filter on the supplied {@code EditText} to handle amount values with the digit
     * separator.
     * @param editText view on which filter ought to be set
     */
    public static void applyAmountFilter(final EditText editText) {

        // An amount of up to ten digits, plain or grouped by spaces, with up to two decimals. At a
        // prefix of 10, 11 or 12 characters the filter matches only the text up to the cursor, so
        // "1234567890" accepts "," but not "5", and "1 234 567," accepts "5".
        final Pattern pattern4 = Pattern.compile("([0-9]{0,10}|[0-9]{1,3}( [0-9]{3})+)([,.][0-9]"
                + "{0,2})?");
        editText.setFilters(new InputFilter[] {new PatternAmountFilter(pattern4, pattern4,
                pattern4, pattern4)});
    }

    /**
     * Formats an amount as the app shows it: two decimal places after a comma and the integral
     * part in groups of three separated by spaces, e.g. "1234.5" or "1234,50" gives "1 234,50".
     * Text that is not a number (e.g. an empty field) is returned unchanged.
     * @param value amount with a dot or a comma as the decimal separator
     * @return amount in the display format
     */
    public static String formatAmount(final String value) {

        if (value == null) {
            return "";
        }
        final BigDecimal amount;
        try {
            amount = new BigDecimal(value.replaceAll("\\s", "").replace(',', '.'));
        } catch (NumberFormatException e) {
            return value;
        }
        final BigDecimal rounded = amount.setScale(2, RoundingMode.HALF_UP);
        final String plain = rounded.abs().toPlainString();
        final String integral = plain.substring(0, plain.length() - 3);
        final StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < integral.length(); i++) {
            if (i > 0 && (integral.length() - i) % 3 == 0) {
                grouped.append(' ');
            }
            grouped.append(integral.charAt(i));
        }
        return (rounded.signum() < 0 ? "-" : "") + grouped + "," + plain.substring(plain.length() - 2);
    }

    /**
     * Formats an amount as the app shows it, see {@link #formatAmount(String)}.
     */
    public static String formatAmount(final BigDecimal value) {

        return value == null ? "" : formatAmount(value.toPlainString());
    }

    /**
     * Formats an account number as the app shows it: a Polish NRB as two check digits followed by
     * groups of four ("61 1090 1014 0000 0712 1981 2874"), and a number starting with a country
     * code in IBAN groups of four ("PL61 1090 1014 0000 0712 1981 2874").
     * @param accountNumber account number, with or without spaces
     * @return account number in the display format
     */
    public static String formatAccountNumber(final String accountNumber) {

        if (accountNumber == null) {
            return "";
        }
        final String compact = accountNumber.replaceAll("\\s", "");
        final boolean hasCountryCode = compact.matches("[A-Za-z]{2}.*");
        final int firstGroup = hasCountryCode ? 4 : 2;
        if (compact.length() <= firstGroup) {
            return compact;
        }
        final StringBuilder grouped = new StringBuilder(compact.substring(0, firstGroup));
        for (int i = firstGroup; i < compact.length(); i += 4) {
            grouped.append(' ').append(compact, i, Math.min(i + 4, compact.length()));
        }
        return grouped.toString();
    }
}
