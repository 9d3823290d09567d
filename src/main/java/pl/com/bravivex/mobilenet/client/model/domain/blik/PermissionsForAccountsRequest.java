/*
 * Request holding a list of account strings; @Data adds setters, equals, hashCode and toString on
 * top of the builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class PermissionsForAccountsRequest {
    private List<String> accounts;

}
