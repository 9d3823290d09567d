/*
 * Carries the result of validating a VAT transmission transfer, with the same error, info-code,
 * validity, party and UUID fields, but VatTransmissionData instead of EvneLin, bank and white-list
 * data.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission.VatTransmissionData;

/**
 * Only getters are generated, so the builder or the all-args constructor sets every value; the
 * no-args constructor leaves all fields null for good.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PUBLIC)
@Builder
public class ValidateVatTransmissionTransferResponse {
    private List<ErrorMessage> errors;
    private List<String> additionalInfoCodes;
    private Boolean valid;
    private TransferSender transferSender;
    private TransferRecipient transferRecipient;
    private VatTransmissionData vatTransmissionData;
    private UUID uuid;
}
