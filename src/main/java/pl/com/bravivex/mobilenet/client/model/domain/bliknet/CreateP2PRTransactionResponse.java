/*
 * Result of a P2PR creation; the boxed success can be null besides true or false.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data

@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CreateP2PRTransactionResponse {

    private Boolean success;
}
