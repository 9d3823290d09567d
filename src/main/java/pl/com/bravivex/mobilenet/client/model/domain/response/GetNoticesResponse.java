/*
 * Returns a list of mobile notices with a flag marking whether this is the final page. Lombok
 * names the boolean's getter isLastPage.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileNoticeDTO;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Getter
public class GetNoticesResponse {
    private List<MobileNoticeDTO> notices;
    private boolean lastPage;

}
