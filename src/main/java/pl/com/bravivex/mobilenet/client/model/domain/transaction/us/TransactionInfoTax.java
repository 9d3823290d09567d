/*
 * Lombok data object carrying tax payment details, nesting the payor and naming the form, period
 * and obligation.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction.us;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TransactionInfoTax {

    private Payor payorInfo;
    private String formCode;
    private String periodId;
    private String periodType;
    /**
     * Boxed, so an unset year stays null rather than zero.
     */
    private Integer year;
    private String obligationId;
}
