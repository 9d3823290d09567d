/*
 * Identifies one blocked alias by an id string and its PhoneNumber.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@NoArgsConstructor
@AllArgsConstructor
@Getter
public class P2PRBlockedAlias {

  private String id;
  private PhoneNumber phoneNumber;
}
