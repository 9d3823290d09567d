package api;

/**
 * Request holder for the bank's data and pairing-code check (GET banks/{code}). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class RemoteServiceImpl extends ApiServiceFactory {

}
