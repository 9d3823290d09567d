package api;

/**
 * Request holder for the list of credits (GET_CREDITS). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class CreditsRequests extends ApiServiceFactory {

}
