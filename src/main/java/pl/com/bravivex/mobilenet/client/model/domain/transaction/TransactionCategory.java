/*
 * Two transaction directions, credit or debit, used as TransactionFilter's type criterion.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction;

public enum TransactionCategory{

    CREDIT, DEBIT
}
