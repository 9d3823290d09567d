/*
 * Carries a page token and a page size for a paged request, with generated getters, setters,
 * constructors and builder but no equals.
 */
package pl.com.bravivex.mobilenet.client.model.domain.page;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PageRequestInfo {
    private String pageId;
    /**
     * Boxed Integer, so it stays null when unset.
     */
    private Integer perPage;
}
