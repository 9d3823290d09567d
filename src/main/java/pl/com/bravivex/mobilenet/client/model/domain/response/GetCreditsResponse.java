/*
 * Returns one page of credit summaries with paging metadata; unlike GetCardsResponse it uses
 * @Data, so equals, hashCode and toString cover both fields.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.credit.CreditBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetCreditsResponse {

    private PageResponseInfo pageInfo;
    private List<CreditBaseInfo> credits;
}
