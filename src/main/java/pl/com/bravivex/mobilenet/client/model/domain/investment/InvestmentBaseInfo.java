/*
 * Holds an investment's account number, type, name, amount, currency and permission set. Lombok
 * generates the accessors, constructors, builder, equals, hashCode and toString.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import pl.com.bravivex.mobilenet.client.model.domain.investment.permission.Permission;

@ToString
@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode
@Builder
public class InvestmentBaseInfo {

    private String accountNumber;
    private InvestmentType investmentType;
    private String investmentName;
    private String amount;
    private String currency;
    private Set<Permission> permissions;

    /**
     * Lombok's generated equals uses this to check that the other object accepts the comparison.
     */
    public boolean canEqual(Object o) {
        return o instanceof InvestmentBaseInfo;
    }

    /**
     * Throws NullPointerException when permissions was never set, as after the no-args
     * constructor.
     */
    public boolean isTransferInfoPermission() {
        return permissions.contains(Permission.TRANSFER_INFO);
    }
}
