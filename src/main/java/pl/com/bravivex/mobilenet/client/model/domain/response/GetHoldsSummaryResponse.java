/*
 * Wraps a single holds summary as a response body, with Lombok generating accessors, builder and
 * both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.hold.HoldsSummary;

@Builder
@AllArgsConstructor
@Data
@NoArgsConstructor
public class GetHoldsSummaryResponse {
    private HoldsSummary holdsSummary;
}
