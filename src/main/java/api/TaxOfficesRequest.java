package api;

/**
 * Request holder for the tax offices (GET_OFFICES_FOR_TAX_TRANSFER). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class TaxOfficesRequest extends ApiServiceFactory {

}
