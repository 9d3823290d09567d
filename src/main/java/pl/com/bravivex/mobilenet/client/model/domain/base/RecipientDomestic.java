/*
 * Serializable domestic recipient holding only an account number and two names, without a transfer
 * type or date of last use.
 */
package pl.com.bravivex.mobilenet.client.model.domain.base;

import java.io.Serializable;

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
public class RecipientDomestic implements Serializable {

    /**
     * Account number is kept as plain text; nothing checks its format.
     */
    private String accountNumber;

    /**
     * Nazwa
     */
    private String accountName;

    /**
     * Nazwa
     */
    private String friendlyAccountName;
}
