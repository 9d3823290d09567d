package api;

/**
 * Request holder for validating a VAT-account transmission (VALIDATE_VAT_TRANSMISSION_TRANSFER). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class VatTransmissionValidationRequest extends ApiServiceFactory {

}
