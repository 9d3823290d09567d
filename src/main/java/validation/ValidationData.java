/*
 * Mutable holder that ties an input view and its error view to source and target text, an
 * error-display flag, the validators to run and an IbanMatchMessage. Lombok generates the
 * constructors, equals, hashCode and toString over all fields.
 */
package validation;

import android.widget.TextView;

import java.util.List;
import app.iban.IbanMatchMessage;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Klasa przechowująca dane dotyczące pola zawierającego walidowany tekst
 */
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public final class ValidationData {

    public TextView inputComponent;
    public TextView errorComponent;
    public String source;
    public String target;
    public boolean showError;
    public List<Validator> validators;
    public IbanMatchMessage comparator;

}
