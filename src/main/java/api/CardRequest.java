package api;

/**
 * Request holder for card data and card activation (GET_CARDS, GET_CARD, ACTIVATE_CARD). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class CardRequest extends BaseBankRequest {

}
