package api;

/**
 * Request holder for the tax form codes (GET_FORM_CODES_FOR_TAX_TRANSFER). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class TaxFormCodeRequests extends ApiServiceFactory {

}
