package api;

/**
 * Request holder for validating a phone top-up (VALIDATE_TOP_UP_TRANSFER). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class TopUpRequests extends ApiServiceFactory {

}
