/*
 * Immutable, serializable holder of what is shown when confirming an investment proposal. Its
 * getters turn the fields into display strings. They read investmentProduct and its nested values
 * without null checks, so the product, its percentage and its duration must be set first.
 */
package pl.com.bravivex.mobilenet.model.dto;

import app.sync.AccountFormatter;

import java.io.Serializable;
import java.math.BigDecimal;

import app.input.AmountFormatter;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentDuration;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentProduct;

/**
 * DTO for InvestmentProposalConfirmationDisplay
 */
@AllArgsConstructor
@Getter
@Builder
public class InvestmentProposalConfirmationDisplayDTO implements Serializable {

    private final InvestmentProduct investmentProduct;
    private final String accountNumber;
    private final BigDecimal amount;
    private final String currency;
    private final boolean renewable;
    private final boolean capitalization;

    /**
     * For example, amount 100 with currency EUR gives the formatter's text for 100, a space, then
     * EUR. A null currency prints as "null".
     */
    public String getFormattedAmountWithCurrency() {
        return AmountFormatter.formatAmount(amount) + " " + currency;
    }

    public String getInvestmentName() {
        return AccountFormatter.nullToEmpty(investmentProduct.getName());
    }

    /**
     * Converts the percentage to a string before formatting and then appends a percent sign.
     * getPercentage must not return null.
     */
    public String getInvestmentPercentage() {
        return AmountFormatter.formatAmount(investmentProduct.getPercentage().toString()) + "%";
    }

    /**
     * Joins the duration value and unit with a space: value 12 with a unit that prints as M gives
     * "12 M".
     */
    public String getInvestmentDuration() {
        InvestmentDuration investmentDuration = investmentProduct.getDuration();
        return investmentDuration.getValue() + " " + investmentDuration.getUnit();
    }

    /**
     * Passes the raw number through nullToEmpty first, so formatAccountNumber receives that result
     * rather than the field itself.
     */
    public String getFormattedAccountNumber() {
        return AmountFormatter.formatAccountNumber(AccountFormatter.nullToEmpty(accountNumber));
    }
}
