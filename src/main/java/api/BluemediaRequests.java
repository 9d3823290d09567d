package api;

/**
 * Request holder for the Bluemedia regulation link (GET_BLUEMEDIA_REGULATION_URL). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class BluemediaRequests extends ApiServiceFactory {

}
