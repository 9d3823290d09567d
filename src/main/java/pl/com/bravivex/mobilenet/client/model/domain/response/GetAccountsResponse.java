/*
 * Returns one page of account summaries with paging metadata; Lombok supplies getters, setters, a
 * builder and both constructors, but not equals or toString.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetAccountsResponse {

    /**
     * The setter and builder store the given list reference; an empty or null list passes through
     * unchanged.
     */
    private List<AccountBaseInfo> accounts;
    private PageResponseInfo pageInfo;
}
