/*
 * Describes paging for a result: previous and next page tokens, a maximum page number, and whether
 * each neighbouring page exists.
 */
package pl.com.bravivex.mobilenet.client.model.domain.page;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import app.util2.TextUtils2;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PageResponseInfo {
    private String previousPage;
    private String nextPage;
    /**
     * Primitive, so it is 0 when built without a value.
     */
    private int maxPageNumber;

    /**
     * Derived from nextPage on each call rather than stored, so it follows setNextPage;
     * TextUtils2.isNotEmpty decides what counts as present.
     */
    public boolean isNextPage() {
        return TextUtils2.isNotEmpty(nextPage);
    }

    /**
     * Applies the same test to previousPage.
     */
    public boolean isPreviousPage() {
        return TextUtils2.isNotEmpty(previousPage);
    }
}
