/*
 * Wraps a BlikApplicationInfo as a response object; Lombok generates accessors, equals, hashCode,
 * toString, both constructors and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationInfo;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetBlikApplicationInfoResponse {

    private BlikApplicationInfo blikApplicationInfo;
}
