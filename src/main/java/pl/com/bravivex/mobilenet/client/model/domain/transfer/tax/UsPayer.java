/*
 * Mutable serializable pair of payer ID type and payer ID, with Lombok-generated accessors,
 * equals, hashCode and toString.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class UsPayer implements Serializable {

    private String payerIdType;
    private String payerId;

    /**
     * Lombok's equals calls canEqual on the other object. Because this is an instanceof test,
     * instances of any subclass pass it.
     */
    public boolean canEqual(Object o) {
        return o instanceof UsPayer;
    }

}
