/*
 * Accepts an error message when its field categories include the category given at construction,
 * so stream filters can pick out the messages for a single field.
 */
package app.ui.validation;

import java.util.function.Predicate;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public final class CategoryPredicate implements Predicate<ErrorMessage> {
    public final FieldCategory category;

    public CategoryPredicate(FieldCategory category) {
        this.category = category;
    }

    @Override
    public boolean test(ErrorMessage errorMessage) {
        return errorMessage.getFieldCategories().contains(category);
    }
}
