/*
 * Holds a percentage value and a flag saying whether that percentage setting is used, as a Lombok
 * data class.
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
public class AvailableFundsPercentParameters {

    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int availableFundsPercent;
    private boolean usesAvailableFundsPercentSettings;
}
