package pl.com.bravivex.mobilenet.client.model.domain.transaction;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.base.SenderRecipient;

/**
 * The base part of a history entry's details. transactionType is the kind as the bank names it
 * for display; type is the kind the app acts on.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TransactionInfo {

    private String itemId;
    private String bookingDate;
    private String tradeDate;
    private String description;
    private String amount;
    private String currency;
    private TransactionCategory transactionCategory;
    private TransactionType type;
    private String transactionType;
    private SenderRecipient sender;
    private SenderRecipient recipient;
    private boolean confirmationAvailable;
}
