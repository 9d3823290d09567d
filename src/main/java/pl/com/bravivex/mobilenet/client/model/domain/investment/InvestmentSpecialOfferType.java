/*
 * Kinds of special offer an InvestmentProduct can carry.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum InvestmentSpecialOfferType {
    /**
     * Jackson maps unrecognised names to FOR_ALL when unknown enum values are read using the
     * default value.
     */
    @JsonEnumDefaultValue
    FOR_ALL,
    FOR_A_PERIOD,
    AFTER_THE_PERIOD,
    AT_WITHDRAWAL,
    FOR_NEW_FUNDS
}
