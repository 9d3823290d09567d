package api;

/**
 * Request holder for updating the available-funds preview settings (UPDATE_AVAILABLE_FUNDS_PERCENT_SETTINGS). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class SettingsRequests extends ApiServiceFactory {

}
