package api;

/**
 * Request holder for the application version check (GET_APP_VERSION). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class AppVersionRequest extends ApiServiceFactory {

}
