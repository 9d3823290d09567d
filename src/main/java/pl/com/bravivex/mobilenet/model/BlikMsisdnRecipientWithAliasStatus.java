/*
 * Carries a recipient's raw number, parsed number and name, plus the blikAlias flag for that
 * number; Lombok generates getters, setters, the builder and both constructors.
 */
package pl.com.bravivex.mobilenet.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
@Setter
public class BlikMsisdnRecipientWithAliasStatus implements Serializable {
    private String original;
    private PhoneNumber phoneNumber;
    private String name;
    private boolean blikAlias;
}
