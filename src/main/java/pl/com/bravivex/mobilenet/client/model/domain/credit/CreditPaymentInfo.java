/*
 * Lombok-generated data holder (getters, setters, equals, hashCode, toString, builder and both
 * constructors) carrying credit repayment details as plain strings for one contract number.
 */
package pl.com.bravivex.mobilenet.client.model.domain.credit;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CreditPaymentInfo {

    private String contractNumber;
    private String excessPayment;
    private String balanceAfterTerm;
    private String interestAfterTerm;
    private String lastRepayment;
    private String lastRepaymentDate;
}
