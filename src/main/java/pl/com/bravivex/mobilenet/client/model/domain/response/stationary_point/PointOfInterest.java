/*
 * Serializable value object for one point of interest, with its identifiers, location and address
 * all held as strings; Lombok supplies the accessors, equality and builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response.stationary_point;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PointOfInterest implements Serializable {

    private String id;

    private String providerId;

    /**
     * Coordinates are kept as text, and nothing here parses or checks them.
     */
    private String latitude;

    private String longitude;

    private String name;

    private String type;

    private String province;

    private String postalCode;

    private String city;

    private String street;
}
