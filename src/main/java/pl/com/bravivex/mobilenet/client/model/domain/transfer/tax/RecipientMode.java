/*
 * Two recipient modes; Jackson can read unrecognized names as OFFICES.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum RecipientMode {
    INDIVIDUAL,
    @JsonEnumDefaultValue
    OFFICES
}
