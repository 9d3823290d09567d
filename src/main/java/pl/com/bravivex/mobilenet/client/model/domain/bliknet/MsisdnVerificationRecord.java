/*
 * Holds the result of checking one phone number: the number as first given, a PhoneNumber value
 * and whether it is a BLIK alias.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
public class MsisdnVerificationRecord {

  private String originalPhoneNumber;
  private PhoneNumber phoneNumber;
  /**
   * A primitive, so it is false unless set, and Lombok names its getter isBlikAlias.
   */
  private boolean blikAlias;
}
