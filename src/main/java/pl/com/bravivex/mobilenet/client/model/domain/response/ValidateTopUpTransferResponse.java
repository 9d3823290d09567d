/*
 * Carries the outcome of validating a top-up transfer: errors, additional info codes, a validity
 * flag, the sender, top-up data and a UUID.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.TopUpTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ValidateTopUpTransferResponse {

    private List<ErrorMessage> errors;
    private List<String> additionalInfoCodes;

    private Boolean valid;

    private TransferSender transferSender;
    private TopUpTransferData topUpTransferData;

    private UUID uuid;

}
