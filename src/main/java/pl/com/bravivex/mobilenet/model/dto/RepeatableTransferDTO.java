/*
 * Carries the values needed to repeat a transfer: the sender and recipient accounts, recipient
 * name, title and amount, plus recharge and split-payment details. Every field is final and is set
 * through the builder or the constructor. Unlike the other DTOs here, it defines no equality.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.transaction.recharge.TransactionInfoRecharge;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.vat.TransactionInfoSp;

@AllArgsConstructor
@Getter
@Builder
public class RepeatableTransferDTO implements Serializable {
	private final String senderAccountNumber;
	/**
	 * Flag handed to whichever screen uses this transfer.
	 */
	private final boolean showRecipientsButton;
	private final String recipientAccountNumber;
	private final String recipientName;
	private final String title;
	private final BigDecimal amount;
	private final TransactionInfoRecharge rechargeInfo;
	private final TransactionInfoSp splitPaymentInfo;
}
