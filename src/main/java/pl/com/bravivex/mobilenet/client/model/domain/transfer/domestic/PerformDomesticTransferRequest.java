/*
 * Assembles a domestic transfer for execution from the sender, the recipient, the title-bearing
 * data, the chosen clearing system and a UUID. Unlike its parts, it is not Serializable.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.ClearingSystem;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Builder
public class PerformDomesticTransferRequest {

    private TransferRecipient transferRecipient;

    private TransferSender transferSender;

    private DomesticTransferData domesticTransferData;

    private ClearingSystem clearingSystem;

    /**
     * The caller sets this identifier, since nothing here generates it.
     */
    private UUID uuid;

}
