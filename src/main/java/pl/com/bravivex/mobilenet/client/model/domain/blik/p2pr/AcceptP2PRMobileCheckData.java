/*
 * Holds the data needed to check a P2PR acceptance, built by one of two factory methods from
 * incoming mobile requests.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class AcceptP2PRMobileCheckData {
    private AcceptP2PRTransactionData acceptP2PRTransactionData;

    /**
     * Copies three fields of the user-action request into a new AcceptP2PRTransactionData, with
     * p2prId becoming p2prTransactionId; the request's other fields, such as uuid and
     * declineReasonMessage, are dropped. A null request throws NullPointerException.
     */
    public static AcceptP2PRMobileCheckData of(final MobileP2PRUserActionRequest mobileP2PRUserActionRequest) {
        return AcceptP2PRMobileCheckData.builder()
                .acceptP2PRTransactionData(AcceptP2PRTransactionData.builder()
                        .p2prTransactionId(mobileP2PRUserActionRequest.getP2prId())
                        .payerAccountNumber(mobileP2PRUserActionRequest.getPayerAccountNumber())
                        .description(mobileP2PRUserActionRequest.getDescription())
                        .build())
                .build();
    }

    /**
     * Stores the request's transaction-data object by reference rather than copying it, so changes
     * made through either holder are seen by both.
     */
    public static AcceptP2PRMobileCheckData of(MobileValidateAcceptP2PRTransactionDataRequest mobileValidateAcceptP2PRTransactionDataRequest) {
        return AcceptP2PRMobileCheckData.builder()
                .acceptP2PRTransactionData(mobileValidateAcceptP2PRTransactionDataRequest.getAcceptP2PRTransactionData())
                .build();
    }
}
