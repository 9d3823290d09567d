package pl.com.bravivex.mobilenet.client.model.domain.transaction;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Kind of a history entry; it picks the entry's icon and which shortcuts its details offer. A kind
 * the app does not know is read as OTHER.
 */
public enum TransactionType {
    DOMESTIC_TRANSFER,
    OWN_TRANSFER,
    FOREIGN_TRANSFER,
    VAT_TRANSFER,
    FAST_PAYMENTS,
    CASH_REGISTER_SERVICE,
    CARD_OPERATION,
    STANDING_ORDERS,
    PHONE_TOP_UP,
    COMMISSIONS_FEES,
    BLIK_T6,
    BLIK_P2P,
    BLIK_P2PR,
    @JsonEnumDefaultValue
    OTHER
}
