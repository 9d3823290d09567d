package pl.com.bravivex.mobilenet.client.model.domain.transaction.us;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Kind of the payer identifier of a tax transfer; the JSON value is the one-character code.
 */
public enum PayorIdTypeEnum {
    N,
    R,
    P,
    @JsonProperty("1")
    _1,
    @JsonProperty("2")
    _2,
    @JsonProperty("3")
    _3
}
