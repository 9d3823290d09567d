/*
 * Binds a validated input to OPERATION_DATE, a category TaxTransferTaxPeriodEditText passes too,
 * so both views are tied to it.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TransferOperationDateEditText extends ValidatedEditText {

    public TransferOperationDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.OPERATION_DATE);
    }

}
