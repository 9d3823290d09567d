package api;

/**
 * Request holder for restricting a card (RESTRICT_CARD). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class CardRequests extends ApiServiceFactory {

}
