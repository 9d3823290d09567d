/*
 * Only the JSON keys differ from TransactionInfoShort: values pass through unchanged in both
 * directions, so decrypt and TransactionInfoShort.encrypt turn an entry into an equal one. Jackson
 * reads the @JsonProperty letters off the fields, while Lombok supplies the accessors and the
 * no-argument constructor it builds instances with.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * TransactionInfoShort under one-letter JSON keys, as the dashboard response carries it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TransactionInfoShortEncrypted implements Serializable {

    /**
     * The letters a to h are the wire contract; renaming one breaks reading of responses that
     * still carry the old key.
     */
    @JsonProperty("a")
    private String itemId;
    @JsonProperty("b")
    private String bookingDate;
    @JsonProperty("c")
    private String tradeDate;
    @JsonProperty("d")
    private String description;
    @JsonProperty("e")
    private String amount;
    @JsonProperty("f")
    private String currency;
    @JsonProperty("g")
    private TransactionCategory transactionCategory;
    @JsonProperty("h")
    private TransactionType type;

    /**
     * Reverses TransactionInfoShort.encrypt field by field.
     */
    public TransactionInfoShort decrypt() {
        return TransactionInfoShort.builder()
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
