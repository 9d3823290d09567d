package api;

/**
 * Request holder for the history and one entry's details (GET_TRANSACTIONS_DONE, GET_TRANSACTION_DETAIL). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class TransactionRequests extends ApiServiceFactory {

}
