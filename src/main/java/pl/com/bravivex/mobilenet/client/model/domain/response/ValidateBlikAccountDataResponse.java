/*
 * Lombok data holder for a BLIK account-data validation result: error messages, a valid flag, the
 * account data and a UUID. Because the flag is a boxed Boolean, Lombok generates getValid and it
 * may be null.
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

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ValidateBlikAccountDataResponse {

    private List<ErrorMessage> errors;
    private Boolean valid;
    private BlikAccountData blikAccountData;
    private UUID uuid;
}
