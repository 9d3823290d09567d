/*
 * Bundles recipient, sender and own-transfer data into one serializable request. It has the same
 * three fields as PerformOwnTransferRequest but no UUID, and Lombok supplies the builder,
 * constructors and getters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.own;

import java.io.Serializable;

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
public class ValidateOwnTransferRequest implements Serializable {

    private TransferRecipient transferRecipient;

    private TransferSender transferSender;

    private OwnTransferData ownTransferData;
}
