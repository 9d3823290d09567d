/*
 * Mutable record of a saved transfer recipient with account number, transfer type, names and date
 * of last use; unlike RecipientDomestic it is not Serializable.
 */
package pl.com.bravivex.mobilenet.client.model.domain.base;

import org.threeten.bp.LocalDate;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.TransferTypeEnum;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
@EqualsAndHashCode
@Getter
@Setter
public class Recipient {

    private String accountNumber;

    /**
     * Transfer type reuses the enum from the permissions package.
     */
    private TransferTypeEnum transferType;
    /**
     * Nazwa
     */
    private String accountName;

    /**
     * Nazwa
     */
    private String friendlyAccountName;

    /**
     * Date only, with no time, from the ThreeTen backport.
     */
    private LocalDate lastUsage;
}
