package api;

/**
 * Request holder for the available instant-payment types (GET_AVAILABLE_FAST_PAYMENTS_TYPES). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class FastPaymentsTypesRequest extends ApiServiceFactory {

}
