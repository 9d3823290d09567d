package api;

/**
 * Request holder for the individual tax accounts (GET_TAX_INDIVIDUAL_ACCOUNTS). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class TaxIndividualAccountsRequest extends ApiServiceFactory {

}
