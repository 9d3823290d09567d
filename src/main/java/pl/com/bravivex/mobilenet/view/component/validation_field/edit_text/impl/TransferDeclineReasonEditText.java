/*
 * Binds a plain validated input to REJECTION_REASON; it adds no listener, so text goes to the base
 * class unchanged.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TransferDeclineReasonEditText extends ValidatedEditText {

    public TransferDeclineReasonEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.REJECTION_REASON);
    }

}
