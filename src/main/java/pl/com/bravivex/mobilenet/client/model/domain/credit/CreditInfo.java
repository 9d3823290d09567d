package pl.com.bravivex.mobilenet.client.model.domain.credit;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The details of one credit; the amount, the interest and the dates stay as strings.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CreditInfo {

    private CreditBaseInfo creditBaseInfo;
    private String amount;
    private String interest;
    private String creationDate;
    private String maturityDate;
    private boolean transactionsInfoViewingAllowed;
    private CreditPaymentInfo creditPaymentInfo;
}
