/*
 * Immutable parameters holding a phone number and an alias verification type, built by a Lombok
 * SuperBuilder on top of BaseParameters.
 */
package pl.com.bravivex.mobilenet.model.parameter;

import lombok.Getter;
import lombok.experimental.SuperBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationType;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@Getter
@SuperBuilder
public class VerifyPhoneNumberParameters extends BaseParameters {

    private final PhoneNumber phoneNumber;
    private final MsisdnAliasVerificationType type;

}
