/*
 * Pairs each billing cycle with a one-letter period-type code and a Polish description.
 * ofPeriodType turns a code back into a constant and falls back to NONE when nothing matches.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import java.util.Arrays;
import java.util.stream.Collectors;

import logging.Logger;

import java.util.List;

public enum BillingCycle {

    /**
     * NONE's empty code means an empty periodType resolves to NONE without logging.
     */
    NONE("", "Brak"), DAY("J", "Dzień"), MONTH_DECADE("D", "Dekada miesiąca"), MONTH("M", "Miesiąc"), QUARTER("K", "Kwartał"), SIX_MONTHS("P", "Półrocze"), YEAR("R", "Rok");

    private String periodType;

    private String description;

    /**
     * Leaves both fields null; none of the listed constants uses it.
     */
    BillingCycle() {

    }

    BillingCycle(String periodType, String description) {
        this.periodType = periodType;
        this.description = description;
    }

    /**
     * Calls equals on the argument, so periodType must not be null or a NullPointerException is
     * thrown.
     */
    public static boolean matchesPeriodType(String periodType, BillingCycle billingCycle) {
        return periodType.equals(billingCycle.periodType);
    }

    public static List<BillingCycle> getBillingCycleValues() {
        return Arrays.stream(BillingCycle.values()).collect(Collectors.toList());
    }

    /**
     * Scans constants in declaration order and returns the first whose code equals periodType. For
     * example, "K" gives QUARTER; an unknown code is logged and gives NONE.
     */
    public static BillingCycle ofPeriodType(String periodType) {
        return Arrays.stream(BillingCycle.values())
                .filter(value -> matchesPeriodType(periodType,  value))
                .findFirst()
                .orElseGet(() -> {
                    Logger.log(BillingCycle.class.getName(),"Cannot find BillingCycle for periodType: " + periodType);
                    return NONE;
                });
    }

    public String getDescription() {
        return description;
    }

    public String getPeriodType() {
        return periodType;
    }
}
