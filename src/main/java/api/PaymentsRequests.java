package api;

/**
 * Request holder for the instant-payment types of a tax transfer (GET_TAX_FAST_PAYMENTS). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class PaymentsRequests extends ApiServiceFactory {

}
