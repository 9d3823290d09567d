/*
 * Serializable tax transfer request with getters but no setters, so fields are set only through
 * the builder or the all-argument constructor. Serializing succeeds only if each non-null field's
 * type is itself serializable.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import java.io.Serializable;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.ClearingSystem;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TaxTransferRequest implements Serializable {

    private TransferSender transferSender;
    private TransferRecipient transferRecipient;
    private TransferData transferData;
    private TaxTransferInfo taxTransferInfo;
    private ClearingSystem clearingSystem;
    private UUID uuid;

}
