/*
 * Binds a plain validated input to PHONE_NUMBER; unlike the amount fields, it adds no text
 * listener and does not block paste.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class PhoneNumberEditText extends ValidatedEditText {

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.PHONE_NUMBER);
    }

}
