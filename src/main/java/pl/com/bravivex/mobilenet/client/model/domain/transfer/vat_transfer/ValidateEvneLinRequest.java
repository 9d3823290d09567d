/*
 * Request to validate the same sender, recipient and EvneLinData that a perform request carries,
 * plus a whitelist flag.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer;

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
public class ValidateEvneLinRequest {
	private TransferSender transferSender;
	private TransferRecipient transferRecipient;
	private EvneLinData evneLinData;
	/**
	 * As a primitive boolean it is false whenever the builder, setter or constructor leaves it
	 * unset.
	 */
	private boolean checkWhiteList;
}
