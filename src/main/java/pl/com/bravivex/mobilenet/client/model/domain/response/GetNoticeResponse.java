/*
 * Wraps a single mobile notice as a response, with only getters, the builder and the constructors
 * generated by Lombok.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileNoticeDTO;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Getter
public class GetNoticeResponse {
    private MobileNoticeDTO notice;
}
