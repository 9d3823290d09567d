/*
 * Holds one tax identifier type; Lombok generates accessors, equals, hashCode, toString and both
 * constructors, but no builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.IdentifierType;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TaxParameters {

    /**
     * Stays null after the no-argument constructor until setType assigns it.
     */
    private IdentifierType type;
}
