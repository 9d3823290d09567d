/*
 * Carries what is needed to perform a VAT transmission transfer: sender, recipient, the VAT
 * payload and a UUID. Lombok generates the builder, both constructors and getters, and no setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@AllArgsConstructor
@Builder
@Getter
@NoArgsConstructor
public class PerformVatTransmissionTransferRequest {
    private TransferRecipient transferRecipient;
    private TransferSender transferSender;
    private VatTransmissionData vatTransmissionData;
    private UUID uuid;
}
