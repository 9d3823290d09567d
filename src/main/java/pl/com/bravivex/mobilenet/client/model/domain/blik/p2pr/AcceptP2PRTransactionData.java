/*
 * Identifies the P2PR transaction being accepted: its UUID, the payer's account number and a
 * description.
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
public class AcceptP2PRTransactionData {
    private UUID p2prTransactionId;
    private String payerAccountNumber;
    private String description;
}
