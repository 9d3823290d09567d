/*
 * Mutable holder for a new P2PR transaction; Lombok @Data generates accessors, equals, hashCode
 * and toString, alongside both constructors and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@Data

@NoArgsConstructor
@AllArgsConstructor
@Builder
public class NewP2PRTransactionData {

    private String requesterAccountNumber;
    private PhoneNumber payerPhoneNumber;
    private String payerName;
    /**
     * BigDecimal keeps the amount exact; no scale or sign is enforced here.
     */
    private BigDecimal amount;
    private String currency;
    private String description;
}
