/*
 * Binds a plain validated input to PHONE_NUMBER_PREFIX, kept apart from the PHONE_NUMBER field so
 * each can be validated on its own.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class PhoneNumberPrefixEditText extends ValidatedEditText {

    public PhoneNumberPrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.PHONE_NUMBER_PREFIX);
    }

}
