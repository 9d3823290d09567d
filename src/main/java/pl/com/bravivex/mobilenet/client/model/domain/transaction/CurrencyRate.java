/*
 * Lombok-generated mutable bean pairing a rate, kept as a String, with source and target currency
 * fields.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class CurrencyRate {

    private String rate;
    private String fromCurrency;
    private String toCurrency;
}
