/*
 * Maps a bliknet user-action response to the mobile-facing response, keeping only its success
 * flag.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRUserActionResponse;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MobileP2PRUserActionResponse {
    private Boolean success;

    /**
     * A null success in the source stays null here, and a null argument throws
     * NullPointerException.
     */
    public static MobileP2PRUserActionResponse of(P2PRUserActionResponse p2PRUserActionResponse) {
        return MobileP2PRUserActionResponse.builder()
                .success(p2PRUserActionResponse.getSuccess())
                .build();
    }
}
