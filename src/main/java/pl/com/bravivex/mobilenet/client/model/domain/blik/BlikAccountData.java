/*
 * Serializable Lombok data holder pairing an account number with its alias account numbers and a
 * prefixed phone number; accessors, builder and constructors are generated.
 */
package pl.com.bravivex.mobilenet.client.model.domain.blik;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BlikAccountData implements Serializable {

    private String accountNumber;
    private List<String> aliasAccountNumbersList;
    private PhoneNumber phoneNumberWithPrefix;
}
