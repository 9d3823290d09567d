package api;

/**
 * Request holder for one credit's details (GET_CREDIT). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class CreditRequest extends ApiServiceFactory {

}
