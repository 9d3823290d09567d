/*
 * Bundles recipient, sender, own-transfer data and a UUID into one request object, built through
 * Lombok's builder or constructors. Unlike ValidateOwnTransferRequest it adds the UUID and does
 * not implement Serializable.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.own;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class PerformOwnTransferRequest {

    private TransferRecipient transferRecipient;

    private TransferSender transferSender;

    private OwnTransferData ownTransferData;

    private UUID uuid;
}
