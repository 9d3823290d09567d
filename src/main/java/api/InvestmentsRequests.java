package api;

/**
 * Request holder for the list of deposits (GET_INVESTMENTS). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class InvestmentsRequests extends ApiServiceFactory {

}
