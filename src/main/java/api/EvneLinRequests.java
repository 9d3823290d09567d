package api;

/**
 * Request holder for split-payment transfers (VALIDATE_VAT_TRANSFER, PERFORM_VAT_TRANSMISSION_TRANSFER). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class EvneLinRequests extends ApiServiceFactory {

}
