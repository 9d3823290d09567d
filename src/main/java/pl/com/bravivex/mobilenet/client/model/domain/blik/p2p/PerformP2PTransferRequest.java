/*
 * Request to perform a P2P transfer from sender, recipient and transfer data; it has the same
 * three parts as ValidateP2PTransferRequest plus a UUID.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2p;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PerformP2PTransferRequest {
    private TransferSender transferSender;
    private P2PTransferRecipient p2PTransferRecipient;
    private P2PTransferData p2PTransferData;
    /**
     * The only field this request has beyond those of ValidateP2PTransferRequest.
     */
    private UUID uuid;
}
