/*
 * Binds a plain validated input to VAT_TRANSFER_INVOICE_IDENTIFIER, with no text listener or paste
 * blocking, unlike the VAT amount fields.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TransferInvoiceNumberEditText extends ValidatedEditText {

    public TransferInvoiceNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.VAT_TRANSFER_INVOICE_IDENTIFIER);
    }

}
