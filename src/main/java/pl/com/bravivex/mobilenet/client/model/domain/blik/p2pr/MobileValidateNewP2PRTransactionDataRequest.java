/*
 * Lombok-generated mutable data holder that carries a single NewP2PRTransactionData as the payload
 * of a request to validate a new P2PR transaction.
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
public class MobileValidateNewP2PRTransactionDataRequest {
    private NewP2PRTransactionData newP2PRTransactionData;
}
