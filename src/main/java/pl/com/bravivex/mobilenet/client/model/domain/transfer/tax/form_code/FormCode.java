/*
 * Mutable serializable form code: its name, a recipient mode and two flags. The flags are Boolean
 * wrappers, so they may be null and need a check before unboxing.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.RecipientMode;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class FormCode implements Serializable {

    /**
     * FormCodeNamePredicate matches search text against this name, ignoring case.
     */
    private String name;
    private Boolean periodNeeded;
    private RecipientMode recipientMode;
    private Boolean vat;

}
