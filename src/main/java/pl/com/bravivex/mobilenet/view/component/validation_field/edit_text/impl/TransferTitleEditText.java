/*
 * Binds a plain validated input to TRANSFER_TITLE, a category
 * TaxTransferObligationIdentificationEditText passes as well.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TransferTitleEditText extends ValidatedEditText {

    public TransferTitleEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.TRANSFER_TITLE);
    }

}
