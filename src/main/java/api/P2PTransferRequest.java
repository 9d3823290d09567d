package api;

/**
 * Request holder for BLIK phone transfers (VALIDATE_P2P_TRANSFER, PERFORM_P2P_TRANSFER). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class P2PTransferRequest extends BaseBankRequest {

}
