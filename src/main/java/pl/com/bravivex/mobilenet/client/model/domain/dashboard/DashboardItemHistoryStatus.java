package pl.com.bravivex.mobilenet.client.model.domain.dashboard;

/**
 * Whether the last transactions of a dashboard item could be read.
 */
public enum DashboardItemHistoryStatus {
    OK,
    NO_PERMISSIONS,
    TM_FAILURE
}
