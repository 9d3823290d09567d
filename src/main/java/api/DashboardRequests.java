package api;

/**
 * Request holder for the dashboard (GET_DASHBOARD, INIT_DASHBOARD). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class DashboardRequests extends ApiServiceFactory {

}
