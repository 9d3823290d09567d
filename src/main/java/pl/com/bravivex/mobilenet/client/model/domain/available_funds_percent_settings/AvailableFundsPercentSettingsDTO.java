/*
 * Carries one account's available-funds percent setting: account number, maximum value and used
 * flag, readable only through getters.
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
public class AvailableFundsPercentSettingsDTO {
    private String accountNumber;
    private int maxValue;
    /**
     * Boxed, so unlike maxValue, which defaults to 0, this flag can stay null when not set.
     */
    private Boolean used;
}
