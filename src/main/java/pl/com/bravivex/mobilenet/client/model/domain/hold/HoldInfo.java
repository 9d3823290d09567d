/*
 * Describes one hold on an account; Lombok generates getters, setters, equals, hashCode, toString,
 * a builder and both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.hold;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionCategory;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class HoldInfo {

    private Long transactionId;

    private String accountNumber;

    /**
     * Amount and date are kept as text, so nothing here parses them.
     */
    private String amount;

    private String currency;

    private String description;

    private TransactionCategory transactionType;

    private String date;
}
