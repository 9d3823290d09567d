package api;

/**
 * Request holder for the recipients of split-payment transfers (GET_RECIPIENTS_FOR_VAT_TRANSFER). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class VatRecipientsRequest extends ApiServiceFactory {

}
