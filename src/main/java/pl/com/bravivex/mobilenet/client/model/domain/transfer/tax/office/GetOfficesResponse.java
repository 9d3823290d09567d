/*
 * Carries one page of TaxOffice results together with the paging metadata describing that page;
 * Lombok generates accessors and both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GetOfficesResponse
{
    private List<TaxOffice> offices;
    private PageResponseInfo pageInfo;
}
