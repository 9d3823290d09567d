package pl.com.bravivex.mobilenet.client.model.domain.card.limits;

/**
 * The kind of card operations a limit covers.
 */
public enum CardLimitKind {
    CASH,
    WITHOUT_CASH,
    TOGETHER,
    INTERNET
}
