/*
 * Carries the fields for updating one account's available-funds percent setting, with the same
 * three fields as the settings DTO.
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
public class UpdateAvailableFundsPercentSettingsRequest {

    private String accountNumber;
    private int maxValue;
    /**
     * Boxed, so it may be null, whereas maxValue defaults to 0.
     */
    private Boolean used;
}
