/*
 * Holds one dashboard product as the JSON carries it, under keys "a" to "l", and decrypt turns it
 * into a DashboardItem. Only the transactions are converted, each through
 * TransactionInfoShortEncrypted.decrypt; every other field is copied as it is. The class is
 * Serializable, so it can be passed between screens.
 */
package pl.com.bravivex.mobilenet.client.model.domain.dashboard;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionInfoShort;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionInfoShortEncrypted;

/**
 * DashboardItem under one-letter JSON keys, as the dashboard response carries it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DashboardItemEncrypted implements Serializable {

    /**
     * Each field's JSON key is the letter annotated above it: renaming a Java field leaves the
     * wire format as it was, while changing a letter breaks reading.
     */
    @JsonProperty("a")
    private String accountNumber;
    @JsonProperty("b")
    private String cardNumber;
    @JsonProperty("c")
    private DashboardItemType dashboardItemType;
    @JsonProperty("d")
    private String productName;
    @JsonProperty("e")
    private String firstField;
    @JsonProperty("f")
    private String secondField;
    @JsonProperty("g")
    private String currency;
    @JsonProperty("h")
    private List<TransactionInfoShortEncrypted> transactions;
    @JsonProperty("i")
    private DashboardItemHistoryStatus dashboardItemHistoryStatus;
    @JsonProperty("j")
    private DashboardItemStatus dashboardItemStatus;
    /**
     * A primitive, so a response without "k" reads as false; it is passed on as isChargeable.
     */
    @JsonProperty("k")
    private boolean chargeable;
    /**
     * A Long, so a missing "l" stays null and decrypt passes the null along.
     */
    @JsonProperty("l")
    private Long permissions;

    /**
     * Reverses DashboardItem.encrypt: each field is copied, the transactions are decrypted one by
     * one in order, and a null transaction list stays null.
     */
    public DashboardItem decrypt() {
        // Stays null when the JSON had no list, while an empty list gives an empty one, so callers
        // can tell the two apart.
        List<TransactionInfoShort> decryptedTransactions = null;
        if (transactions != null) {
            decryptedTransactions = new LinkedList<>();
            for (TransactionInfoShortEncrypted transaction : transactions) {
                // Keeps the server's order: the first transaction here is the first in the result.
                decryptedTransactions.add(transaction.decrypt());
            }
        }
        return DashboardItem.builder()
                .accountNumber(accountNumber)
                .cardNumber(cardNumber)
                .dashboardItemType(dashboardItemType)
                .productName(productName)
                .firstField(firstField)
                .secondField(secondField)
                .currency(currency)
                .transactions(decryptedTransactions)
                .dashboardItemHistoryStatus(dashboardItemHistoryStatus)
                .dashboardItemStatus(dashboardItemStatus)
                .isChargeable(chargeable)
                .permissions(permissions)
                .build();
    }
}
