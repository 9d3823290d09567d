/*
 * Maps delivery modes to wire strings for Jackson: toString gives the JSON value and fromValue
 * turns it back into a constant.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.common;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public enum DeliveryMode implements Serializable {

    EXPRESSD0("ExpressD0"),
    STANDARDD1("StandardD1");

    private final String value;

    DeliveryMode(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static DeliveryMode fromValue(String text) {

        for(DeliveryMode deliveryMode : values()) {
            if (String.valueOf(deliveryMode.value).equals(text)) {
                return deliveryMode;
            }
        }
        // Unmatched text returns null instead of throwing, including null or another casing such
        // as "expressd0".
        return null;
    }

}
