/*
 * Maps one field category to the translated texts of the error messages tagged with it, keeping
 * the messages' order. ValidatedEditText uses it to gather errors category by category.
 */
package app.ui.validation;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public final class CategoryErrorMapper implements Function<FieldCategory, List<String>> {
    public final ValidatedEditText view;
    public final List<ErrorMessage> messages;

    public CategoryErrorMapper(ValidatedEditText view, List<ErrorMessage> messages) {
        this.view = view;
        this.messages = messages;
    }

    @Override
    public List<String> apply(FieldCategory fieldCategory) {
        // An empty message list, or a category no message carries, yields an empty list rather
        // than null.
        return messages.stream()
                .filter(new CategoryPredicate(fieldCategory))
                .map(ErrorMessage::getTranslation)
                .collect(Collectors.toList());
    }
}
