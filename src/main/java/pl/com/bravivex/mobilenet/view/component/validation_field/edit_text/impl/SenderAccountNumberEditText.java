package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import sender.SenderValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

/**
 * Unlike the recipient account field, this extends SenderValidatedEditText and is tagged
 * SENDER_ACCOUNT_NUMBER.
 */
public class SenderAccountNumberEditText extends SenderValidatedEditText {

    public SenderAccountNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.SENDER_ACCOUNT_NUMBER);
    }

}
