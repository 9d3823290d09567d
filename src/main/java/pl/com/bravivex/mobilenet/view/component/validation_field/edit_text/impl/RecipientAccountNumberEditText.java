package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

/**
 * Recipient account field. The sender's account field extends the same base class.
 */
public class RecipientAccountNumberEditText extends ValidatedEditText {

    public RecipientAccountNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.RECIPIENT_ACCOUNT_NUMBER);
    }

}
