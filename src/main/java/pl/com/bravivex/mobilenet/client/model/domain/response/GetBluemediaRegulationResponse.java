/*
 * Returns one regulation URL string, with Lombok-generated accessors, equality methods, both
 * constructors and a builder.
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
public class GetBluemediaRegulationResponse {

    private String bluemediaRegulationUrl;
}
