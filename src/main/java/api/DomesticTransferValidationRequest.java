package api;

/**
 * Request holder for validating a domestic transfer (VALIDATE_DOMESTIC_TRANSFER). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class DomesticTransferValidationRequest extends ApiServiceFactory {

}
