/*
 * Binds a validated input to TRANSFER_TITLE, the same category TransferTitleEditText registers, so
 * both views are tied to that one category.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TaxTransferObligationIdentificationEditText extends ValidatedEditText {

    public TaxTransferObligationIdentificationEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.TRANSFER_TITLE);
    }

}
