/*
 * Wraps a single UserInfo as a response object, with Lombok generating accessors, equality and a
 * builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.user.UserInfo;

@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class GetUserInfoResponse {
    private UserInfo userInfo;
}
