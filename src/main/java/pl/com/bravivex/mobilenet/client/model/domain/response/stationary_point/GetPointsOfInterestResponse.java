/*
 * Response wrapper carrying a list of points of interest; Lombok generates the accessors, builder
 * and both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response.stationary_point;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetPointsOfInterestResponse implements Serializable {

    /**
     * Null unless set, because the builder gives it no default.
     */
    private List<PointOfInterest> pointOfInterests;
}
