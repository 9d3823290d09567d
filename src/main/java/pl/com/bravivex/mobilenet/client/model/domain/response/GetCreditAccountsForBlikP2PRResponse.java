/*
 * Lists AccountWithVat entries with their paging metadata; unlike the other paged responses, its
 * page field is named pageResponseInfo, which changes the property name that Lombok exposes.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetCreditAccountsForBlikP2PRResponse {

    private List<AccountWithVat> accounts;
    private PageResponseInfo pageResponseInfo;
}
