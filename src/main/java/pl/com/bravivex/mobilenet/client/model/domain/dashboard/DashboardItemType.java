package pl.com.bravivex.mobilenet.client.model.domain.dashboard;

/**
 * The product a dashboard card shows. The name is also what the dashboard table stores.
 */
public enum DashboardItemType {
    CURRENT_ACCOUNT,
    SAVING_ACCOUNT,
    VAT_ACCOUNT,
    CURRENCY_ACCOUNT,
    TERM_ACCOUNT,
    OTHER_ACCOUNT,
    CREDIT_CARD,
    INVESTMENT,
    INVESTMENT_ACCOUNT,
    CREDIT,
    CREDIT_ACCOUNT
}
