/*
 * Base for edit texts that show validation errors in a separate TextView. Each view is bound to
 * one or more field categories, and showErrors turns the given messages into the translated texts
 * for those categories.
 */
package app.ui.validation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import validation.FieldValidator;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public abstract class ValidatedEditText extends AppCompatEditText {
    public final List<FieldCategory> categories;

    public ValidatedEditText(Context context, AttributeSet attrs, FieldCategory category) {
        super(context, attrs);
        this.categories = Collections.singletonList(category);
    }

    public ValidatedEditText(Context context, AttributeSet attrs, List<FieldCategory> categories) {
        super(context, attrs);
        this.categories = categories;
    }

    public final void showErrors(List<ErrorMessage> errorMessages, TextView errorTextView) {
        // Each category yields its own list, and the lists are flattened in category order, so a
        // message tagged with two of this view's categories appears twice.
        List<String> messages = categories.stream()
                .map(new CategoryErrorMapper(this, errorMessages))
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
        final boolean anyError = !messages.isEmpty();
        // With no errors the old text is left in place and the error view is only hidden.
        if (anyError) {
            errorTextView.setText(FieldValidator.formatMessages(messages));
        }
        errorTextView.setVisibility(anyError ? View.VISIBLE : View.GONE);
    }
}
