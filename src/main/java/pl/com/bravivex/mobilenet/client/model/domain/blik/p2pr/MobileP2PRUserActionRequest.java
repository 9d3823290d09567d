/*
 * Carries a user's action on a P2PR transaction. Only p2prId, payerAccountNumber and description
 * are read when AcceptP2PRMobileCheckData is built from it; the types, uuid and decline reason are
 * not.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRUserActionType;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MobileP2PRUserActionRequest {
    private P2PRUserActionType userActionType;
    private P2PRTransactionType transactionType;
    private UUID p2prId;
    private String payerAccountNumber;
    private String description;
    private UUID uuid;
    private String declineReasonMessage;
}
