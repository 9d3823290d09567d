package api;

/**
 * Request holder for the defined recipients of domestic transfers (GET_RECIPIENTS_FOR_DOMESTIC). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class RecipientRequests extends ApiServiceFactory {

}
