/*
 * Groups contribution strings with a nested SocialSecurityPayor; the Lombok-generated equals
 * compares payerInfo through that class's own generated equals, so its field values count.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction.zus;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TransactionInfoZUS {
    private SocialSecurityPayor payerInfo;

    private String contributionType;

    private String contributionId;

    private String contributionPeriod;

    private String paymentTypeId;

    private String obligationId;
}
