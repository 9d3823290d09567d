package api;

/**
 * Request holder for one deposit and deposit proposals (GET_INVESTMENT, GET_INVESTMENT_PRODUCTS, VALIDATE_INVESTMENT_PROPOSAL, PERFORM_INVESTMENT_PROPOSAL). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class InvestmentRequests extends ApiServiceFactory {

}
