/*
 * Returns one page of card summaries plus paging metadata, using only @Getter and @Setter rather
 * than @Data, so equals, hashCode and toString are not generated.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.card.CardBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetCardsResponse {

    private PageResponseInfo pageInfo;
    private List<CardBaseInfo> cards;
}
