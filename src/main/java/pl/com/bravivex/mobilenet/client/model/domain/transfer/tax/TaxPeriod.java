/*
 * Models a tax period as a billing cycle, a number within the cycle, a month and a year. The
 * instance encodes these as a period-type code and a digit-string period id. The static formatter
 * parses that pair back into Polish text. toTaxPeriodText chains the two, so the id layout from
 * getPeriodId must match what formatTaxPeriodText parses.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import java.time.LocalDate;

import validation.DateFormats;

import app.util2.TextUtils2;

import app.tax.ui.TaxDateUtils;

public class TaxPeriod {

    private BillingCycle billingCycle;

    /**
     * Number within the cycle, such as the decade, quarter or half. For DAY it holds the day,
     * because the two-part id puts it first and the DAY formatter reads the first half as the day.
     */
    private Integer periodReminder;

    private Integer month;

    private Integer year;

    public TaxPeriod() {

    }

    public TaxPeriod(BillingCycle billingCycle, Integer periodReminder, Integer month, Integer year) {
        this.billingCycle = billingCycle;
        this.periodReminder = periodReminder;
        this.month = month;
        this.year = year;
    }

    /**
     * Resolves the cycle from periodType and parses periodId by that cycle. For example, "D" with
     * "0205" is read as decade 2 of month 5. "K" with "03" gives "Kwartał 3 roku " and the year.
     * NONE and unknown codes produce an empty string.
     */
    public static String formatTaxPeriodText(String periodType, String periodId, Integer year) {
        String taxPeriodText = "";
        BillingCycle billingCycle = BillingCycle.ofPeriodType(periodType);
        switch (billingCycle) {
            case DAY:
                // day period id holds the day first, then the month
                taxPeriodText =
                        LocalDate
                                .of(year, retrievePeriodIdSecondHalf(periodId), retrievePeriodIdFirstHalf(periodId))
                                .format(DateFormats.dateFormatter);
                break;
            case MONTH_DECADE:
                taxPeriodText = "Dekada " + retrievePeriodIdFirstHalf(periodId) + " miesiąca "
                        + toMonthText(retrievePeriodIdSecondHalf(periodId)) + ", rok " + year;
                break;
            case MONTH:
                taxPeriodText = "Miesiąc " + toMonthText(retrievePeriodIdFirstHalf(periodId)) + ", rok " + year;
                break;
            case QUARTER:
                taxPeriodText = "Kwartał " + retrievePeriodIdFirstHalf(periodId) + " roku " + year;
                break;
            case SIX_MONTHS:
                taxPeriodText = "Półrocze " + retrievePeriodIdFirstHalf(periodId) + " roku " + year;
                break;
            case YEAR:
                taxPeriodText = "Rok " + year;
                break;
        }

        return taxPeriodText;
    }

    private String getMonthPartPeriodId() {
        return zeroLeftPaddedTwoDigitsValue(month);
    }

    private String getOnePartPeriodId() {
        return zeroLeftPaddedTwoDigitsValue(periodReminder);
    }

    /**
     * Places the reminder before the month. For example, reminder 2 and month 5 make "0205", which
     * the parsers split back into 2 and 5.
     */
    private String getTwoPartPeriodId() {
        return getOnePartPeriodId() + getMonthPartPeriodId();
    }

    /**
     * The parsers split at index 2, so the first part of the id must be exactly two characters.
     */
    private static int retrievePeriodIdFirstHalf(String periodId) {
        return Integer.parseInt(periodId.substring(0, 2));
    }

    private static int retrievePeriodIdSecondHalf(String periodId) {
        return Integer.parseInt(periodId.substring(2));
    }

    private static String toMonthText(int month) {
        return (String) TaxDateUtils.monthNames.get(month);
    }

    /**
     * The int parameter unboxes the Integer fields, so any field the chosen cycle reads must be
     * set, or a NullPointerException is thrown.
     */
    private static String zeroLeftPaddedTwoDigitsValue(int value) {
        return TextUtils2.leftPad(String.valueOf(value), "0");
    }

    /**
     * After clearing, getPeriodId, getPeriodType and toTaxPeriodText throw until setValues assigns
     * a cycle.
     */
    public void clearValues() {
        billingCycle = null;
        periodReminder = null;
        month = null;
        year = null;
    }

    public String getPeriodId() {
        String periodId;
        // Every constant is listed, so the default branch is reached by no current constant.
        switch (billingCycle) {
            case MONTH:
                periodId = getMonthPartPeriodId();
                break;
            case QUARTER:
            case SIX_MONTHS:
                periodId = getOnePartPeriodId();
                break;
            case DAY:
            case MONTH_DECADE:
                periodId = getTwoPartPeriodId();
                break;
            case YEAR:
            case NONE:
                periodId = "";
                break;
            default:
                periodId = null;
        }

        return periodId;
    }

    /**
     * Requires a non-null billingCycle.
     */
    public String getPeriodType() {
        return billingCycle.getPeriodType();
    }

    public Integer getYear() {
        return year;
    }

    public void setValues(BillingCycle billingCycle, Integer periodReminder, Integer month, Integer year) {
        this.billingCycle = billingCycle;
        this.periodReminder = periodReminder;
        this.month = month;
        this.year = year;
    }

    /**
     * Encodes the fields and immediately decodes them into display text. For example, QUARTER with
     * reminder 3 yields the id from the padded reminder, which is parsed back to 3.
     */
    public String toTaxPeriodText() {
        return TaxPeriod.formatTaxPeriodText(getPeriodType(), getPeriodId(), getYear());
    }
}
