/*
 * Lists the four actions that may be chosen for a transaction.
 */
package app.transition;

public enum TransactionAction {
    PERFORM,
    REJECT,
    REJECT_AND_BLOCK,
    CANCEL
}
