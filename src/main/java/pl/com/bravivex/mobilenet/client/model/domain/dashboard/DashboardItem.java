/*
 * Serializable Lombok data model for one dashboard entry, holding account and card identifiers,
 * display fields, a short transaction list, statuses and a permissions value. The encrypt method
 * builds a DashboardItemEncrypted copy, passing every field through unchanged except the
 * transaction list, which it converts item by item.
 */
package pl.com.bravivex.mobilenet.client.model.domain.dashboard;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionInfoShort;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionInfoShortEncrypted;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DashboardItem implements Serializable {

    /**
     * Shared placeholder with both statuses set to TM_FAILURE and type CURRENT_ACCOUNT; every
     * other field is left at its default, so it is null, or false for isChargeable.
     */
    public static final DashboardItem DATA_TEMPORARILY_UNAVAILABLE_ITEM = DashboardItem.builder()
            .dashboardItemHistoryStatus(DashboardItemHistoryStatus.TM_FAILURE)
            .dashboardItemStatus(DashboardItemStatus.TM_FAILURE)
            .dashboardItemType(DashboardItemType.CURRENT_ACCOUNT)
            .build();

    private String accountNumber;
    private String cardNumber;
    private DashboardItemType dashboardItemType;
    private String productName;
    private String firstField;
    private String secondField;
    private String currency;
    private List<TransactionInfoShort> transactions;
    private DashboardItemHistoryStatus dashboardItemHistoryStatus;
    private DashboardItemStatus dashboardItemStatus;
    private boolean isChargeable;
    private Long permissions;

    public DashboardItemEncrypted encrypt() {
        // A null list stays null rather than becoming empty, so the copy still tells "no list"
        // apart from "empty list".
        List<TransactionInfoShortEncrypted> transactionInfoShortEncrypted = null;
        if (transactions != null) {
            transactionInfoShortEncrypted = new LinkedList<>();
            // Elements are converted in iteration order, so the encrypted list keeps the same
            // order and size as the source.
            for (TransactionInfoShort transaction : transactions) {
                transactionInfoShortEncrypted.add(transaction.encrypt());
            }
        }

        // The builder's chargeable setter receives isChargeable.
        return DashboardItemEncrypted.builder()
                .accountNumber(accountNumber)
                .cardNumber(cardNumber)
                .dashboardItemType(dashboardItemType)
                .productName(productName)
                .firstField(firstField)
                .secondField(secondField)
                .currency(currency)
                .transactions(transactionInfoShortEncrypted)
                .dashboardItemHistoryStatus(dashboardItemHistoryStatus)
                .dashboardItemStatus(dashboardItemStatus)
                .chargeable(isChargeable)
                .permissions(permissions)
                .build();
    }
}
