package api;

/**
 * Request holder for the list of notices (GET_NOTICES). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class NoticesRequests extends ApiServiceFactory {

}
