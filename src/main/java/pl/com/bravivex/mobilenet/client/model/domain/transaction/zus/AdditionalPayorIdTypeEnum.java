package pl.com.bravivex.mobilenet.client.model.domain.transaction.zus;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Kind of the additional payer identifier of a social-security transfer: PESEL, REGON, identity
 * card or passport; the JSON value is the one-character code.
 */
public enum AdditionalPayorIdTypeEnum {
    P,
    R,
    @JsonProperty("1")
    _1,
    @JsonProperty("2")
    _2
}
