/*
 * Adds charge, permission, interest and balance details to an account's base info, with
 * Lombok-generated accessors, equals and hashCode.
 */
package pl.com.bravivex.mobilenet.client.model.domain.base;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AccountInfo {

    private AccountBaseInfo accountBaseInfo;
    /**
     * For a boolean field named with an "is" prefix, Lombok names the getter isChargeable() and
     * the setter setChargeable().
     */
    private boolean isChargeable;
    @Deprecated
    private boolean transactionsInfoViewingAllowed;
    /**
     * Boxed, so it may be null, unlike the primitive flags, which default to false.
     */
    private Long permissions;
    private BigDecimal depositInterest;
    private BigDecimal debitInterest;
    private String initialDailyBalance;
    private String balance;
}
