package api;

/**
 * Request holder for own, top-up and split-payment transfers (VALIDATE_OWN_TRANSFER, PERFORM_TOP_UP_TRANSFER, PERFORM_VAT_TRANSFER). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class TransferRequests extends ApiServiceFactory {

}
