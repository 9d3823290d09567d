package pl.com.bravivex.mobilenet.client.model.domain.transfer.common;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The state a submitted payment has reached at the bank.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PaymentStatusInfo {

    private PaymentStatus paymentStatus;
}
