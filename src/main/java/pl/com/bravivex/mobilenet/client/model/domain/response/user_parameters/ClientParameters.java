/*
 * Carries one client flag for white-list availability, with Lombok accessors and builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ClientParameters {
    /**
     * Reads false when unset, and the generated setter is setWhiteListAvailable().
     */
    private boolean isWhiteListAvailable;
}
