/*
 * Holds the sender, recipient and VAT payload for validating a VAT transmission transfer. Unlike
 * the perform request it has no UUID field; Lombok supplies the builder, constructors and getters
 * only.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission;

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
public class ValidateVatTransmissionTransferRequest {
	private TransferSender transferSender;
	private TransferRecipient transferRecipient;
	private VatTransmissionData vatTransmissionData;
}
