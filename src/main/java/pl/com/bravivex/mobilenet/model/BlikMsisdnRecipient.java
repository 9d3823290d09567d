/*
 * Holds a recipient chosen by phone number: the parsed number, the number as originally entered,
 * and a name. Lombok supplies accessors, equality, a builder and both constructors, and recipients
 * are ordered by the digits of the entered number.
 */
package pl.com.bravivex.mobilenet.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BlikMsisdnRecipient implements Serializable, Comparable<BlikMsisdnRecipient> {
    private PhoneNumber phoneNumber;
    private String originalPhoneNumber;
    private String name;

    private String getUnformatted(String str) {
        return str.trim().replaceAll("\\s", "").replaceAll("\\D", "");
    }

    @Override
    public int compareTo(BlikMsisdnRecipient other) {
        // Both entered numbers must be non-null, or trim throws. Digits are compared as text, so
        // "+48 600" becomes "48600", and "9" sorts after "10".
        String nmbr = getUnformatted(originalPhoneNumber);
        String otherNumber = getUnformatted(other.getOriginalPhoneNumber());
        return nmbr.compareTo(otherNumber);
    }
}
