/*
 * Lombok-generated mutable data holder that carries a single AcceptP2PRTransactionData as the
 * payload of a request to validate accepting a P2PR transaction.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MobileValidateAcceptP2PRTransactionDataRequest {
    private AcceptP2PRTransactionData acceptP2PRTransactionData;
}
