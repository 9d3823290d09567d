/*
 * Lombok data carrier for a list of accounts with VAT data plus the paging info describing it.
 * Getters and setters are generated, but equals, hashCode and toString keep Object's defaults.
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

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Getter
@Setter
public class GetDebitAccountsForBlikP2PResponse {
    private List<AccountWithVat> accounts;
    private PageResponseInfo pageResponseInfo;
    
}
