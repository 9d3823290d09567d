/*
 * Describes one side of a transfer by account number, name and address, and bank, with a builder
 * and field-by-field equality.
 */
package pl.com.bravivex.mobilenet.client.model.domain.base;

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
public class SenderRecipient {

    /**
     * Numer rachunku
     */
    private String accountNumber;

    /**
     * Separate account field for mass payments, kept as plain text.
     */
    private String accountMassPayment;

    /**
     * Nazwa i adres nadawcy/odbiorcy
     */
    private NameAddress nameAddress;

    /**
     * Nested Bank takes part in equals, hashCode and toString.
     */
    private Bank bank;

}
