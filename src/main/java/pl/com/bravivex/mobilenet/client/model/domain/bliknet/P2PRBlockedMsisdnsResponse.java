/*
 * Carries one page of blocked aliases together with the paging details that describe that page.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageResponseInfo;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
public class P2PRBlockedMsisdnsResponse {

  /**
   * Left null, not empty, when built without it, because Lombok's builder sets no default.
   */
  private List<P2PRBlockedAlias> msisdns;
  private PageResponseInfo pageResponseInfo;
}
