/*
 * Holds the details that both request types in this package embed: common transfer data, a tax
 * number, an invoice identifier, free text and two amounts.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EvneLinData implements Serializable {
	private TransferData transferData;
	private String taxIdentificationNumber;
	private String invoiceIdentifier;
	private String info;
	/**
	 * BigDecimal keeps both amounts as exact decimals, with no binary floating-point rounding.
	 */
	private BigDecimal vatAmount;
	private BigDecimal netAmount;
}
