/*
 * Wraps one P2PRBlockedMsisdnsResponse as the blocked-requesters response; Lombok gives a builder,
 * both constructors, getter and setter, but no equals or toString.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRBlockedMsisdnsResponse;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class GetP2PRBlockedRequestersResponse {
    private P2PRBlockedMsisdnsResponse p2prBlockedRequestersResponse;
}
