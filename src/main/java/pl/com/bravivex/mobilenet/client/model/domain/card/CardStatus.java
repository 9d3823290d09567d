/*
 * The states a card can report in CardInfo.cardStatus.
 */
package pl.com.bravivex.mobilenet.client.model.domain.card;

public enum CardStatus {
    NEW_PIN,
    ACTIVE,
    EXPIRED,
    RENEWED,
    INACTIVE,
    RESTRICTED,
    PRODUCTION,
    RECEIVED,
    UNRECEIVED
}
