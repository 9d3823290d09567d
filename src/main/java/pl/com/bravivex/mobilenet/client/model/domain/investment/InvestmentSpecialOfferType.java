package pl.com.bravivex.mobilenet.client.model.domain.investment;

import annotation.Keep;

/**
 * Only FOR_A_PERIOD, AT_WITHDRAWAL and FOR_NEW_FUNDS count as special offers.
 */
public enum InvestmentSpecialOfferType {
    @Keep
    FOR_ALL,
    FOR_A_PERIOD,
    AFTER_THE_PERIOD,
    AT_WITHDRAWAL,
    FOR_NEW_FUNDS
}
