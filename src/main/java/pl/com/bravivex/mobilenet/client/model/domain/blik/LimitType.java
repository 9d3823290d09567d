package pl.com.bravivex.mobilenet.client.model.domain.blik;

import lombok.Getter;

/**
 * Typ limitu BLIK
 * limitCode is the numeric code of the limit.
 */
@Getter
public enum LimitType {
    BLIK_PAYMENT_CASH_DAILY(111),

    BLIK_PAYMENT_NON_CASH_DAILY(112),

    /**
     * Limit dzienny transakcji BLIK internetowych
     */
    BLIK_PAYMENT_INTERNET_DAILY(113),

    BLIK_PAYMENT_P2P_DAILY(114);

    /**
     * Codes 111 to 114 are set explicitly and differ from ordinal(), so reordering the constants
     * leaves them unchanged.
     */
    private final int limitCode;

    LimitType(int limitCode) {
        this.limitCode = limitCode;
    }
}
