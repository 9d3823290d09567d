/*
 * Lombok-generated data holder for the outcome of validating a new P2PR transaction, pairing a
 * validity verdict and error list with an amount limit, a UUID and the NewP2PRTransactionData it
 * concerns.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MobileValidateNewP2PRTransactionDataResponse {
    private Boolean valid;
    private List<ErrorMessage> errors;
    private BigDecimal p2prAmountLimit;
    private UUID uuid;
    private NewP2PRTransactionData newP2PRTransactionData;
}
