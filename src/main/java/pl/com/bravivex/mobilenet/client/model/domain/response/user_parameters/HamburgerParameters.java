package pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Class for hamburger parameters, containing
 * <li>contact messaging parameters.</li>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HamburgerParameters {

    /**
     * contact messaging flag - element, whose value determines that the messenger contact option will be visible
     */
    private boolean isContactAvailable;
}
