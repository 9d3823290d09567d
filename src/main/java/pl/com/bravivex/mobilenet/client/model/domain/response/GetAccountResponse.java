/*
 * Holds one AccountInfo as a response body; Lombok generates its accessors, equals, builder and
 * both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountInfo;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetAccountResponse {

    private AccountInfo account;
}
