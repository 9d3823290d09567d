package api;

/**
 * Request holder for the push token (UPDATE_FCM). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class FcmRequests extends ApiServiceFactory {

}
