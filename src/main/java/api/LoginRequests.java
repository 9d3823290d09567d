package api;

/**
 * Request holder for logging in (LOGIN). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class LoginRequests extends ApiServiceFactory {

}
