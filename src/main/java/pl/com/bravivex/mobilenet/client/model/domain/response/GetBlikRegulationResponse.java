/*
 * Returns a single regulation URL string, with Lombok-generated accessors, constructors and
 * builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetBlikRegulationResponse {

    private String url;
}
