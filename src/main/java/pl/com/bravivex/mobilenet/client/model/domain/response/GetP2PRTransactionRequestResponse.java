/*
 * Carries one P2PR transaction request: requester and payer names and phone numbers, amount,
 * currency, description, user message, status, type and expiry. Only getters are generated, so
 * once built or deserialized its values cannot be changed through this class.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionStatus;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class GetP2PRTransactionRequestResponse implements Serializable {
    private UUID p2prTransactionId;
    private String requesterName;
    private PhoneNumber requesterPhoneNumber;
    private String payerName;
    private PhoneNumber payerPhoneNumber;
    /**
     * BigDecimal keeps exact decimal amounts, and the currency is held separately as text.
     */
    private BigDecimal amount;
    private String currency;
    private String description;
    private String userMessage;
    private P2PRTransactionStatus status;
    private P2PRTransactionType type;
    private String expirationDate;
}
