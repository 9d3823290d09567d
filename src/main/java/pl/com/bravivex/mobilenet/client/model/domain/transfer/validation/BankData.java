/*
 * Bank identification and address lines, with Lombok generating accessors, equals, hashCode,
 * toString and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.validation;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BankData implements Serializable {
    private String bicOrSwift;
    private String name;
    private String code;
    private String countryCode;
    private List<String> address;

    /**
     * Lombok's generated equals consults this check, which accepts any BankData, subclasses
     * included.
     */
    public boolean canEqual(Object o) {
        return o instanceof BankData;
    }
}
