/*
 * Maps a bliknet create-transaction response to the mobile-facing response, keeping only its
 * success flag.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.CreateP2PRTransactionResponse;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MobileCreateP2PRTransactionResponse {
    private Boolean success;

    /**
     * Passes the Boolean through unchanged, so a null success in the source stays null here rather
     * than becoming false.
     */
    public static MobileCreateP2PRTransactionResponse of(CreateP2PRTransactionResponse createP2PRTransactionResponse) {
        return MobileCreateP2PRTransactionResponse.builder()
                .success(createP2PRTransactionResponse.getSuccess())
                .build();
    }
}
