/*
 * Request carrying account data, a UUID and a regulation-acceptance flag; Lombok supplies getters,
 * a builder and constructors, with no setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PerformBlikRegistrationRequest {
    /**
     * A primitive, so a builder that never sets it yields false; Lombok names its getter
     * isAcceptedRegistrationRegulation.
     */
    private boolean acceptedRegistrationRegulation;
    private BlikAccountData blikAccountData;
    private UUID uuid;
}
