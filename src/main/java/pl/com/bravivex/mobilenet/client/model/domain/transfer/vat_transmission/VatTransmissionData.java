/*
 * Groups the VAT-specific part of a transfer: the general transfer data plus tax identification
 * number, invoice identifier and free text. It implements Serializable and is read-only after
 * construction.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;

@AllArgsConstructor
@Builder
@Getter
@NoArgsConstructor
public class VatTransmissionData implements Serializable {
    private TransferData transferData;
    private String taxIdentificationNumber;
    private String invoiceIdentifier;
    private String info;
}
