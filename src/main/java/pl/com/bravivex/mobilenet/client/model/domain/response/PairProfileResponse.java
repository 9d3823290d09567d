/*
 * Holds a ResponseResult and a gpcKey string, with Lombok generating accessors, field-based
 * equals/hashCode, toString and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode
@Builder
public class PairProfileResponse {

    private ResponseResult responseResult;

    /**
     * Left null by the no-args constructor or by a builder that never sets it.
     */
    private String gpcKey;
}
