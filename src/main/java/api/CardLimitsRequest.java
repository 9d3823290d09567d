package api;

/**
 * Request holder for a card's limits (GET_CARD_LIMITS). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class CardLimitsRequest extends ApiServiceFactory {

}
