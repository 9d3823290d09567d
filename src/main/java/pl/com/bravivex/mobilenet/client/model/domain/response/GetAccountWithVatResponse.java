/*
 * Wraps one AccountWithVat as a response; Lombok's @Data adds accessors, equals, hashCode and
 * toString, and @Builder adds a builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class GetAccountWithVatResponse {
    /**
     * Has no access modifier, unlike the sibling responses, but Lombok still generates its getter
     * and setter.
     */
    AccountWithVat accountWithVat;
}
