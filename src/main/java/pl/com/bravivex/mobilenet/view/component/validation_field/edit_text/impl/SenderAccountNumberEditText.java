package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

/**
 * Like the recipient account field, this extends ValidatedEditText; it is tagged
 * SENDER_ACCOUNT_NUMBER.
 */
public class SenderAccountNumberEditText extends ValidatedEditText {

    public SenderAccountNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.SENDER_ACCOUNT_NUMBER);
    }

}
