/*
 * Holds the result of validating a BLIK registration. Lombok generates constructors, a builder,
 * getters, setters, equals, hashCode and toString.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.blik.BlikAccountData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class ValidateBlikRegistrationResponse {

    private List<ErrorMessage> errors;
    /**
     * Boxed type, so an unset value is null rather than false.
     */
    private Boolean valid;
    private BlikAccountData blikAccountData;
    private UUID uuid;

}
