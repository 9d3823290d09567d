/*
 * Carries the outcome of validating an own-account transfer: errors, additional info codes, a
 * validity flag, sender, recipient, transfer data and a UUID, with Lombok generating accessors, a
 * builder and both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.own.OwnTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ValidateOwnTransferResponse {

    private List<ErrorMessage> errors;
    private List<String> additionalInfoCodes;

    /**
     * Boxed Boolean, so it stays null until set rather than defaulting to false.
     */
    private Boolean valid;

    private TransferRecipient transferRecipient;

    private TransferSender transferSender;
    private OwnTransferData ownTransferData;

    private UUID uuid;

}
