/*
 * Binds a plain validated input to VAT_TRANSFER_INFO; it adds no behaviour beyond picking that
 * category for the base class.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TransferTaxAdditionalInfoEditText extends ValidatedEditText {

    public TransferTaxAdditionalInfoEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.VAT_TRANSFER_INFO);
    }

}
