package pl.com.bravivex.mobilenet.client.model.domain.card.limits;

/**
 * The period a card limit applies to.
 */
public enum CardLimitPeriod {
    DAILY,
    MONTHLY,
    TRANSACTION
}
