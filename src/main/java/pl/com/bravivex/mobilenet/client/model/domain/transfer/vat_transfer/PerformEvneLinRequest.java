/*
 * Request to perform the transfer, pairing sender and recipient with the EvneLinData payload and a
 * UUID; Lombok generates the accessors, builder and constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PerformEvneLinRequest {
	private TransferSender transferSender;
	private TransferRecipient transferRecipient;
	private EvneLinData evneLinData;
	/**
	 * Unlike the validate request, this one carries a UUID and has no whitelist flag.
	 */
	private UUID uuid;
}
