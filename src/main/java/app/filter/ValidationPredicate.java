/*
 * Filters items with one of three checks picked by the integer kind, which is fixed together with
 * its operand at construction. The operand and the item must have the types that kind's branch
 * casts to, or test throws ClassCastException.
 */
package app.filter;

import app.ui.validation.ValidatedTextView;

import java.util.function.Predicate;

import pl.com.bravivex.mobilenet.client.model.domain.permission.Permission;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.AdditionalInfoCodes;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

public final class ValidationPredicate implements Predicate {
    @Override
    public boolean test(Object item) {
        // Kind 0 takes a Long operand and kind 1 a String operand, and any other kind, negative
        // ones included, uses the default branch.
        switch (kind) {
            case 0:
                return Permission.matches((Long) operand, (Permission) item);

            case 1:
                return AdditionalInfoCodes.matchesCode((String) operand, (AdditionalInfoCodes) item);

            default:
                ValidatedTextView view = (ValidatedTextView) operand;
                ErrorMessage message = (ErrorMessage) item;
                // keep only the messages that concern the field category of this view
                return message.getFieldCategories().contains(view.category);
        }
    }

    public final int kind;
    public final Object operand;

    public ValidationPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

}
