/*
 * Serializable carrier of tax transfer details: payer, form code, period id and type, year and
 * obligation id. Lombok's @Data adds accessors, equals, hashCode and toString.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TaxTransferInfo implements Serializable {

    private UsPayer usPayer;

    private String formCode;

    private String periodId;

    private String periodType;

    private Integer year;

    private String obligationId;
}
