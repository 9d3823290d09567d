/*
 * Serializable holder of the values shown when confirming a new P2P request: requester account,
 * payer phone and name, amount, currency and description. It exposes getters only. Two of them
 * join a formatted amount with a currency code for display.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import app.input.AmountFormatter;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

/**
 * DTO for Blik P2P Request create Confirmation
 */
@AllArgsConstructor
@Builder
@Getter
public class CreateP2PRConfirmationDisplayDTO implements Serializable {

    private AccountBaseInfo requesterAccount;
    private PhoneNumber payerPhoneNumber;
    private String payerName;
    private BigDecimal amount;
    private String currency;
    private String description;

    /**
     * For example, amount 10 with currency PLN gives the formatter's text for 10, a space, then
     * PLN. A null currency appears as "null" through string concatenation.
     */
    public String getAmountWithCurrency(){
        return AmountFormatter.formatAmount(amount) + " " + currency;
    }

    /**
     * Uses the requester account's own balance and currency rather than the request's currency
     * field. requesterAccount must be non-null.
     */
    public String getRequesterBalanceWithCurrency(){
        return AmountFormatter.formatAmount(requesterAccount.getAvailableBalance()) + " " + requesterAccount.getCurrency();
    }
}
