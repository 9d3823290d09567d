/*
 * Serializable request wrapping one BlikAccountData; it matches ValidateBlikAccountDataRequest
 * field for field, with only a getter to read it.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ValidateBlikRegistrationRequest implements Serializable {
    private BlikAccountData blikAccountData;
}
