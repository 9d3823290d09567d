/*
 * Ties a ValidatedTextView, a display view rather than an edit field, to the GENERAL category,
 * separate from every per-field category above.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedTextView;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TransferValidationGeneralErrorsTextView extends ValidatedTextView {

    public TransferValidationGeneralErrorsTextView(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.GENERAL);
    }

}
