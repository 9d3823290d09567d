/*
 * Returns one page of domestic recipients with its paging data; @Data also supplies equals,
 * hashCode and toString over both fields.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class GetRecipientsForDomesticResponse {
    /**
     * Holds only the recipients of the current page.
     */
    private List<RecipientDomestic> recipientList;
    private PageResponseInfo pageResponseInfo;
}
