/*
 * Wraps a single MobileBlikTicket as a read-only response, built through the Lombok builder or
 * either constructor.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.blik.MobileBlikTicket;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class GetT6CodeResponse {
    private MobileBlikTicket mobileBlikTicket;
}
