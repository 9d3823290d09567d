/*
 * Immutable, serializable description of one investment product offer: its type, special-offer
 * kind, currency, rate, duration, amount limits, capitalization flag and regulation files.
 * Instances are made through the Lombok builder or constructors, and they are embedded in the
 * proposal validation and perform requests.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class InvestmentProduct implements Serializable {

    private String id;
    private InvestmentType type;
    private InvestmentSpecialOfferType specialOfferType;
    private String currency;
    private String name;
    private BigDecimal percentage;
    private InvestmentDuration duration;
    private BigDecimal minAmount;
    private BigDecimal maxAmount;
    private boolean capitalization;
    private List<InvestmentRegulation> regulations;

    /**
     * True only for AT_WITHDRAWAL, FOR_NEW_FUNDS and FOR_A_PERIOD. FOR_ALL, AFTER_THE_PERIOD and a
     * null specialOfferType give false, because equals is called on the constant.
     */
    public boolean isSpecialOffer() {
        return InvestmentSpecialOfferType.AT_WITHDRAWAL.equals(specialOfferType)
                || InvestmentSpecialOfferType.FOR_NEW_FUNDS.equals(specialOfferType)
                || InvestmentSpecialOfferType.FOR_A_PERIOD.equals(specialOfferType);
    }
}
