/*
 * Lombok-generated data holder for the outcome of an accept-validation call, pairing a validity
 * verdict and its error messages with the requester, money and identifier details and the
 * AcceptP2PRTransactionData it concerns.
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
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MobileValidateAcceptP2PRTransactionDataResponse {
    /**
     * Boxed Boolean, so Lombok generates getValid() rather than isValid(), and the value stays
     * null unless it is set.
     */
    private Boolean valid;
    private List<ErrorMessage> errors;
    private BigDecimal p2prAmountLimit;
    private PhoneNumber requesterPhoneNumber;
    private String requesterName;
    private BigDecimal amount;
    private String currency;
    private UUID uuid;
    private AcceptP2PRTransactionData acceptP2PRTransactionData;
}
