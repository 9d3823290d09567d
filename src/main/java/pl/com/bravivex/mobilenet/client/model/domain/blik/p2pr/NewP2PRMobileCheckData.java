/*
 * Wraps a single NewP2PRTransactionData, so data taken from either a create request or a validate
 * request becomes the same check object.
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
public class NewP2PRMobileCheckData {
    
    private NewP2PRTransactionData newP2PRTransactionData;
    
    /**
     * Copies the request's transaction data reference into a new instance through the Lombok
     * builder; a null request throws NullPointerException.
     */
    public static NewP2PRMobileCheckData of(MobileCreateP2PRTransactionRequest request) {
        return NewP2PRMobileCheckData.builder().newP2PRTransactionData(request.getNewP2PRTransactionData()).build();
    }
    
    public static NewP2PRMobileCheckData of(MobileValidateNewP2PRTransactionDataRequest request) {
        return NewP2PRMobileCheckData.builder().newP2PRTransactionData(request.getNewP2PRTransactionData()).build();
    }
}
