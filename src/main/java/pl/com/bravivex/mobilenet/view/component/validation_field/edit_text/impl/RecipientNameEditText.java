/*
 * Binds a plain validated input to RECIPIENT_NAME, with no text listener and no paste blocking of
 * its own beyond the base class.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class RecipientNameEditText extends ValidatedEditText {

    public RecipientNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.RECIPIENT_NAME);
    }

}
