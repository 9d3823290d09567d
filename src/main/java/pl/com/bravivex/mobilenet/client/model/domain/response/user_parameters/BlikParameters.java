/*
 * Groups BLIK-related user settings: an availability flag, an application status and two nested
 * parameter objects, with Lombok accessors and builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationStatus;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BlikParameters {

    /**
     * Lombok drops the "is" prefix for a primitive boolean, so the accessors are isBlikAvailable()
     * and setBlikAvailable().
     */
    private boolean isBlikAvailable;
    private BlikApplicationStatus blikApplicationStatus;
    private P2PParameters p2PParameters;
    private P2PRParameters p2PRParameters;
}
