/*
 * Maps each duration unit to a one-letter code, for example WEEK returns "T".
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

public enum InvestmentDurationUnit {

    DAY("D"),
    WEEK("T"),
    MONTH("M"),
    YEAR("R");

    private final String value;

    InvestmentDurationUnit(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
