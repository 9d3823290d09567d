/*
 * Wraps one PeselBirthStep in a Lombok bean with accessors, field-based equals/hashCode, toString
 * and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.com.bravivex.mobilenet.client.model.domain.pairing.PeselBirthStep;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode
@Builder
public class PairingPersonalDataResponse {
    /**
     * Stays null when created by the no-args constructor or an empty builder.
     */
    private PeselBirthStep peselBirthStep;
}
