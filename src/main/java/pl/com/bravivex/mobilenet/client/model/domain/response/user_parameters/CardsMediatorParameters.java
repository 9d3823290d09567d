/*
 * Wraps a single enabled flag in a Lombok data class.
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
public class CardsMediatorParameters {

    /**
     * The accessors are isEnabled() and setEnabled(), and the flag reads false when unset.
     */
    private boolean isEnabled;
}
