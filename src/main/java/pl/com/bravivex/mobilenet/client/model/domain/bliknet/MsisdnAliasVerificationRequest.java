/*
 * Request naming phone numbers as plain strings to check under one verification type; getters
 * only, so values are set at construction.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MsisdnAliasVerificationRequest {
    
    private MsisdnAliasVerificationType msisdnAliasVerificationType;
    private List<String> phoneNumbers;
}
