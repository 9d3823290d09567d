package api;

/**
 * Request holder for deleting the profile (DELETE_PROFILE). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class ProfileRequests extends ApiServiceFactory {

}
