/*
 * Lists the two kinds of personal data that a pairing step can use.
 */
package pl.com.bravivex.mobilenet.client.model.domain.pairing;

public enum PersonalDataType {
    PESEL,
    BIRTH_DAY
}
