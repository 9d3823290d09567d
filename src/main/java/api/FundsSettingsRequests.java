package api;

/**
 * Request holder for the available-funds preview settings (GET_AVAILABLE_FUNDS_PERCENT_SETTINGS). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class FundsSettingsRequests extends ApiServiceFactory {

}
