package api;

/**
 * Request holder for checking and changing the PIN (CHECK_PIN, CHANGE_PIN). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class PinRequests extends ApiServiceFactory {

}
