/*
 * Wraps a single available-funds percent settings DTO as a read response, built through the Lombok
 * builder or constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.available_funds_percent_settings;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GetAvailableFundsPercentSettingsResponse {

    /**
     * Null when the object is created through the no-argument constructor.
     */
    private AvailableFundsPercentSettingsDTO availableFundsPercentSettingsDTO;
}
