/*
 * Getter-only client view of a P2P request transaction, built through the generated builder. Its
 * factory copies each field from the bliknet P2PRTransactionRequestBaseInfo one to one, except the
 * creation date, which is reduced to a date string.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik;

import java.math.BigDecimal;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionRequestBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionStatus;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MobileP2PRTransactionRequestBaseInfo {

    private UUID p2prTransactionId;
    private String requesterName;
    private String payerName;
    private BigDecimal amount;
    private String currency;
    private P2PRTransactionStatus status;
    private P2PRTransactionType type;
    private String creationDate;

    /**
     * References are copied as they are, so amount, status and type are shared with the source.
     * The creation date keeps only its calendar day, formatted by LocalDate.toString as ISO
     * year-month-day with the time dropped. A null source or a null creation date throws
     * NullPointerException.
     */
    public static MobileP2PRTransactionRequestBaseInfo fromP2PRTransactionRequest(P2PRTransactionRequestBaseInfo p2PRTransactionRequestBaseInfo) {
        return MobileP2PRTransactionRequestBaseInfo.builder()
                .p2prTransactionId(p2PRTransactionRequestBaseInfo.getP2prTransactionId())
                .requesterName(p2PRTransactionRequestBaseInfo.getRequesterName())
                .payerName(p2PRTransactionRequestBaseInfo.getPayerName())
                .amount(p2PRTransactionRequestBaseInfo.getAmount())
                .currency(p2PRTransactionRequestBaseInfo.getCurrency())
                .status(p2PRTransactionRequestBaseInfo.getStatus())
                .type(p2PRTransactionRequestBaseInfo.getType())
                .creationDate(p2PRTransactionRequestBaseInfo.getCreationDate().toLocalDate().toString())
                .build();
    }
}
