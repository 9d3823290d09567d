package pl.com.bravivex.mobilenet.client.model.domain.transaction.blik;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What a BLIK code payment adds to a history entry.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BlikT6AdditionalData {

    private String transactionGoodsDescription;
    private String merchantWebAddress;
    private String txRef;
}
