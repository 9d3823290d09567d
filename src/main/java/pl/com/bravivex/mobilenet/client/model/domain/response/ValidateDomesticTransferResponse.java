/*
 * Holds the result of validating a domestic transfer: errors, info codes, a validity flag, bank,
 * recipient, sender, transfer, clearing and white-list data, and a UUID. Lombok supplies a
 * builder, both constructors, accessors, equals, hashCode and toString, so it can be built field
 * by field or filled through setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.ClearingSystem;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.DomesticTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.BankData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ValidateDomesticTransferResponse {

    private List<ErrorMessage> errors;
    private List<String> additionalInfoCodes;
    /**
     * Boxed, so it stays null until set. Validity is stored here and is not derived from whether
     * errors is empty.
     */
    private Boolean valid;
    private BankData bankData;
    private TransferRecipient transferRecipient;
    private TransferSender transferSender;
    private DomesticTransferData domesticTransferData;
    private ClearingSystem clearingSystem;
    private WhiteListResponse whiteListResponse;
    private UUID uuid;

}
