/*
 * Holds a list of investment summaries plus the paging info describing it. Lombok supplies
 * builder, constructors, getters and setters, but no equals, hashCode or toString.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@AllArgsConstructor
@Builder
@Getter
@Setter
@NoArgsConstructor
public class GetInvestmentsResponse {
    private PageResponseInfo pageInfo;
    private List<InvestmentBaseInfo> investments;

}
