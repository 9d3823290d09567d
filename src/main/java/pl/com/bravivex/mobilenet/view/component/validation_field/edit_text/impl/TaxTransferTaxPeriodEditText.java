/*
 * Binds a validated input to OPERATION_DATE, the same category TransferOperationDateEditText
 * passes, so both views share that category.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TaxTransferTaxPeriodEditText extends ValidatedEditText {

    public TaxTransferTaxPeriodEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.OPERATION_DATE);
    }

}
