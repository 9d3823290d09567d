/*
 * Serializable request wrapping one BlikAccountData, filled through the Lombok builder or
 * constructors and read only through its getter.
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
public class ValidateBlikAccountDataRequest implements Serializable {
    private BlikAccountData blikAccountData;
}
