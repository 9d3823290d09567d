/*
 * Pairs a personal data type with a mask string; Lombok generates accessors, builder and
 * constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.pairing;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PeselBirthStep {
    private PersonalDataType personalDataType;
    private String peselMask;
}
