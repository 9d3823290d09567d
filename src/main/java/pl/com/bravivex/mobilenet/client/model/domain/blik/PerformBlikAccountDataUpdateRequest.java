/*
 * Getter-only request pairing BlikAccountData with a UUID, created through the generated builder
 * or the all-args constructor.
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
public class PerformBlikAccountDataUpdateRequest {

    private BlikAccountData blikAccountData;
    private UUID uuid;
}
