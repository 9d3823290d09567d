package pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok drops the is prefix, so accessors are isAvailable() and setEnabled(). Builder methods
 * keep the full field names.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class P2PRParameters {
    /**
     * P2PR transfer modules default profile availability
     */
    private boolean isAvailable;
    /**
     * P2PR transfer flag - element, whose value determines that the P2PR contact option will be enabled
     */
    private boolean isEnabled;
}
