/*
 * Lists the named actions a permission check can refer to, covering account and transfer info and
 * creating, terminating or cancelling operations.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment.permission;

public enum Permission {
    ACCOUNT_INFO,
    TRANSFER_INFO,
    CREATE_TRANSFER,
    CREATE_INVESTMENT,
    TERMINATE_INVESTMENT,
    CREATE_RECURRING_TRANSFER,
    GET_RECURRING_PAYMENT,
    CANCEL_RECURRING_PAYMENT,
    CREATE_FOREIGN_TRANSFER,
    CREATE_OWN_TRANSFER,
    CREATE_P2P_TRANSFER;
}
