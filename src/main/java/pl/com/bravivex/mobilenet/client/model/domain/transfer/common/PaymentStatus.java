/*
 * A fixed set of payment states that carries no data beyond the constant name.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.common;

public enum PaymentStatus {
    VALIDATED_ONLY, SUBMITTED, REJECTED, PENDING, SCHEDULED;
}
