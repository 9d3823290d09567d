/*
 * Base for text views that display validation errors themselves for one field category. They show
 * the combined text when messages arrive and hide when none do.
 */
package app.ui.validation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import validation.FieldValidator;

import app.filter.ValidationPredicate;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;
import pl.psbank.psbankpl.R;

public abstract class ValidatedTextView extends AppCompatTextView {
    public static final int ERROR_FLAG_NONE = 0;

    public final FieldCategory category;

    public ValidatedTextView(Context context, AttributeSet attrs, FieldCategory category) {
        super(context, attrs);
        this.category = category;
    }

    public final void showErrors(List<ErrorMessage> errorMessages) {
        final List<String> strings = errorMessages.stream()
                .filter((Predicate<ErrorMessage>) new ValidationPredicate(this, 2))
                .map(ErrorMessage::getTranslation)
                .collect(Collectors.toList());
        // The generic failure line is appended whenever the incoming list is non-empty, even if
        // the filter kept none of its messages.
        if (!errorMessages.isEmpty()) {
            strings.add(getContext().getString(R.string.error_field_recipient_validation_failed));
        }
        // Visibility follows the unfiltered input, so a single unmatched message still shows the
        // view, with the generic line as its only text.
        final boolean anyError = !errorMessages.isEmpty();
        if (anyError) {
            setText(FieldValidator.formatMessages(strings));
        }
        setVisibility(anyError ? View.VISIBLE : View.GONE);
    }
}
