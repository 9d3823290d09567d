/*
 * Serializable, Lombok-generated bean gathering transaction search criteria: counterparty, title,
 * category, a date range and an amount range.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class TransactionFilter implements Serializable {

    private String foreignAccountNumber;
    private String foreignName;
    private String title;
    private TransactionCategory transactionType;
    private String itemIdFrom;
    /**
     * Both date bounds are unparsed strings; nothing here validates their format or that from
     * precedes to.
     */
    private String transactionDateFrom;
    private String transactionDateTo;
    /**
     * Unvalidated bounds; either may be left null.
     */
    private BigDecimal minAmount;
    private BigDecimal maxAmount;
}
