/*
 * Request to create a P2PR transaction, pairing the new transaction's data with a separate UUID.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MobileCreateP2PRTransactionRequest {
    private NewP2PRTransactionData newP2PRTransactionData;
    private UUID uuid;
}
