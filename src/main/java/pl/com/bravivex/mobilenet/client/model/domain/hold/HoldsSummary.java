/*
 * Wraps one text value, holdsSum, with Lombok-generated accessors, builder and constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.hold;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class HoldsSummary {
    private String holdsSum;
}
