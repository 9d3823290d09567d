/*
 * Lombok-generated mutable bean pairing a code with its description text, with value-based equals
 * and hashCode.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class DictionaryItem {

    private String code;
    private String description;
}
