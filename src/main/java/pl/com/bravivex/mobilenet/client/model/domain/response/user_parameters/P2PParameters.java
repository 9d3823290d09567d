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
public class P2PParameters {
    /**
     * P2P transfer modules default profile availability
     */
    private boolean isAvailable;
    /**
     * P2P transfer flag - element, whose value determines that the P2P contact option will be enabled
     */
    private boolean isEnabled;

}
