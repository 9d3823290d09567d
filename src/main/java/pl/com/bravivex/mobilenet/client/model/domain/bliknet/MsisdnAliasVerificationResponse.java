/*
 * Answer to an alias verification request, pairing per-number verification records with a list of
 * error messages; getter-only, filled through the builder or constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MsisdnAliasVerificationResponse {
    
    private List<MsisdnVerificationRecord> phoneNumbers;
    private List<ErrorMessage> errors;
}
