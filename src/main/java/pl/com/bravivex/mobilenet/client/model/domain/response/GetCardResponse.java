/*
 * Wraps the details of one card as CardInfo; Lombok generates accessors, equality methods, both
 * constructors and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.card.CardInfo;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetCardResponse {

    private CardInfo card;
}
