/*
 * Request bundling the sender, recipient and title-and-amount of a P2P transfer; it is
 * PerformP2PTransferRequest without the UUID, read through getters only.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2p;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ValidateP2PTransferRequest {
    private TransferSender transferSender;
    private P2PTransferRecipient p2PTransferRecipient;
    private P2PTransferData p2PTransferData;
}
