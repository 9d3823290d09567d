/*
 * Fixes how AmountFormatter writes amounts: a comma before two decimals and spaces between
 * thousands. It also covers completing typed amounts, showing whole amounts without decimals and
 * grouping account numbers by four. Text that does not parse as a number comes back unchanged.
 */
package app.input;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class AmountFormatterTest {

    @Test
    public void formatsAmountsWithTwoDecimalsAfterACommaAndSpaceGroupedThousands() {
        // Either a dot or a comma is read as the decimal separator.
        assertEquals("1 234,50", AmountFormatter.formatAmount("1234.5"));
        assertEquals("1 234 567,80", AmountFormatter.formatAmount("1234567,8"));
        assertEquals("0,05", AmountFormatter.formatAmount("0.05"));
        // 12.345 becomes 12,35, so a 5 in the third decimal rounds up; half-even rounding would
        // give 12,34.
        assertEquals("12,35", AmountFormatter.formatAmount("12.345"));
        assertEquals("-1 234,50", AmountFormatter.formatAmount("-1234.50"));
        assertEquals("100,00", AmountFormatter.formatAmount(new BigDecimal("100")));
        // Spaces already in the input, as in 1 000, do not stop parsing.
        assertEquals("1 000,00", AmountFormatter.formatAmount("1 000"));
    }

    @Test
    public void leavesTextThatIsNoAmountAsTyped() {
        assertEquals("", AmountFormatter.formatAmount(""));
        // 12a is not a number, so it is returned as typed instead of throwing.
        assertEquals("12a", AmountFormatter.formatAmount("12a"));
    }

    @Test
    public void completesTypedAmountsToTwoDecimals() {
        assertEquals("12,00", AmountFormatter.normalizeAmount("12"));
        // ",5" gains a leading zero, "7," gains two zeros, and the leading zeros of 007 are
        // dropped.
        assertEquals("0,50", AmountFormatter.normalizeAmount(",5"));
        assertEquals("7,00", AmountFormatter.normalizeAmount("7,"));
        assertEquals("7,00", AmountFormatter.normalizeAmount("007"));
        assertEquals("1 234,50", AmountFormatter.formatAmount(AmountFormatter.normalizeAmount("1234,5")));
    }

    @Test
    public void showsWholeAmountsWithoutDecimals() {
        // For contrast, formatAmount writes the same 1000 as 1 000,00.
        assertEquals("1 000", AmountFormatter.toDisplayAmount("1000"));
    }

    @Test
    public void formatsAccountNumbersInGroupsOfFour() {
        // 26 digits split into two check digits followed by six groups of four, and spaces already
        // present are regrouped the same way.
        assertEquals("61 1090 1014 0000 0712 1981 2874",
                AmountFormatter.formatAccountNumber("61109010140000071219812874"));
        assertEquals("61 1090 1014 0000 0712 1981 2874",
                AmountFormatter.formatAccountNumber("61 1090 10140000 0712 19812874"));
        // A PL prefix stays attached to the check digits, and null yields an empty string.
        assertEquals("PL61 1090 1014 0000 0712 1981 2874",
                AmountFormatter.formatAccountNumber("PL61109010140000071219812874"));
        assertEquals("", AmountFormatter.formatAccountNumber(null));
    }
}
