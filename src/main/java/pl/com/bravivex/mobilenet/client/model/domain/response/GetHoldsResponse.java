/*
 * Carries one page of hold records along with its paging info. Lombok's Data adds getters,
 * setters, equals, hashCode and toString over both fields.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.hold.HoldInfo;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@AllArgsConstructor
@Builder
@Data
@NoArgsConstructor
public class GetHoldsResponse {
    private PageResponseInfo pageInfo;
    private List<HoldInfo> holds;

}
