/*
 * Query parameters for fetching tax offices: form code, date, location, account number and paging
 * settings. Lombok generates a builder and both constructors for this class.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetOfficesRequest
{
    private String formCode;
    /**
     * Holds a date only, with no time of day.
     */
    private LocalDate date;
    private String location;
    private String accountNumber;
    private PageRequestInfo pageRequestInfo;
}
