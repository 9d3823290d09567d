/*
 * Holds the values shown when a payer confirms accepting a P2PR transaction: the payer's account,
 * the transaction id, the requester's phone number and name, the amount, currency and description.
 * Lombok generates the getters, an all-arguments constructor, a builder that can copy an instance,
 * and field-by-field equality.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.UUID;

import app.input.AmountFormatter;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@AllArgsConstructor
@Getter
@Builder(toBuilder = true)
@EqualsAndHashCode
public class P2PRAcceptConfirmationDTO implements Serializable {
	private AccountBaseInfo payerAccount;
	private UUID p2prTransactionId;
	private PhoneNumber requesterPhoneNumber;
	private String requesterName;
	private BigDecimal amount;
	private String currency;
	private String description;

	/**
	 * Formats the amount with AmountFormatter, then appends a single space and the currency code.
	 */
	public String getAmountWithCurrency() {
		return AmountFormatter.formatAmount(this.amount) + " " + this.currency;
	}

	/**
	 * Takes both balance and currency from payerAccount, so payerAccount must not be null when
	 * this is called.
	 */
	public String getPayerAvailableBalanceWithCurrency() {
		return AmountFormatter.formatAmount(this.payerAccount.getAvailableBalance()) + " " + this.payerAccount.getCurrency();
	}
}
