/*
 * Getter-only holder of account numbers and a phone number; being Serializable, writing it fails
 * unless a non-null PhoneNumber is serializable too.
 */
package pl.com.bravivex.mobilenet.client.model.domain.bliknet;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BlikApplicationInfo implements Serializable {
    
    private String blikAccountNumber;
    private String phoneAliasAccountNumber;
    private PhoneNumber phoneNumber;
}
