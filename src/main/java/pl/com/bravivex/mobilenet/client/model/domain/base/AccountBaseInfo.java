/*
 * Serializable summary of one account with Lombok getters, setters, equals and hashCode; it can
 * link to a VAT account through a nested instance of the same type.
 */
package pl.com.bravivex.mobilenet.client.model.domain.base;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AccountBaseInfo implements Serializable {
    private String accountNumber;
    private String accountName;
    private AccountType accountType;
    /**
     * Kept as text, not as a number.
     */
    private String availableBalance;
    private String currency;
    private AccountBaseInfo vatAccount;
}
