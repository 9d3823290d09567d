package api;

/**
 * Request holder for the novelties (GET_NOVELTIES). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class NoveltyRequests extends ApiServiceFactory {

}
