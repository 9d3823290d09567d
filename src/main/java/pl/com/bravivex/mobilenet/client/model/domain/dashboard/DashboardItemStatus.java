package pl.com.bravivex.mobilenet.client.model.domain.dashboard;

/**
 * Whether a dashboard item could be read: OK, a failure of the bank's system, or a product that
 * no longer exists and is to be removed from the dashboard.
 */
public enum DashboardItemStatus {
    OK,
    TM_FAILURE,
    TO_DELETE
}
