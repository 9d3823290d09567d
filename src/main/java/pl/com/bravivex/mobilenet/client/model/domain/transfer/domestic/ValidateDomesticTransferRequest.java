/*
 * Carries the same sender, recipient, data and clearing system as the perform request, but for
 * validation. It is Serializable and has setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.ClearingSystem;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
public class ValidateDomesticTransferRequest implements Serializable {

    private TransferRecipient transferRecipient;

    private TransferSender transferSender;

    private DomesticTransferData domesticTransferData;

    private ClearingSystem clearingSystem;

    /**
     * Because this is a primitive, it defaults to false when the builder or the no-args
     * constructor leaves it unset.
     */
    private boolean checkWhiteList;

}
