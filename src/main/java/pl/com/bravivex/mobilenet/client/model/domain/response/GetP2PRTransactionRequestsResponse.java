/*
 * Returns one page of P2PR transaction request summaries with its paging data; Lombok generates a
 * builder, both constructors, getters and setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.blik.MobileP2PRTransactionRequestBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class GetP2PRTransactionRequestsResponse {
    private List<MobileP2PRTransactionRequestBaseInfo> mobileP2PRTransactionRequests;
    /**
     * Describes which page the list above is.
     */
    private PageResponseInfo pageInfo;
}
