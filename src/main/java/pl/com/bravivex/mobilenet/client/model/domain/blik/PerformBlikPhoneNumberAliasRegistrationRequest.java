/*
 * Getter-only request to register a phone number alias, carrying the regulation-acceptance flag,
 * the BlikAccountData and a UUID, built through the builder or the constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PerformBlikPhoneNumberAliasRegistrationRequest {

    private boolean acceptedAliasRegistrationRegulation;
    private BlikAccountData blikAccountData;
    private UUID uuid;
}
