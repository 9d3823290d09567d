package pl.com.bravivex.mobilenet.client.model.domain.transaction;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One history entry as listed; the amount and the dates stay as the server's strings.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TransactionInfoShort implements Serializable {

    private String itemId;
    private String bookingDate;
    private String tradeDate;
    private String description;
    private String amount;
    private String currency;
    private TransactionCategory transactionCategory;
    private TransactionType type;

    /**
     * Copies every field unchanged into the compact form sent inside the dashboard.
     */
    public TransactionInfoShortEncrypted encrypt() {
        return TransactionInfoShortEncrypted.builder()
                .itemId(itemId)
                .bookingDate(bookingDate)
                .tradeDate(tradeDate)
                .description(description)
                .amount(amount)
                .currency(currency)
                .transactionCategory(transactionCategory)
                .type(type)
                .build();
    }
}
