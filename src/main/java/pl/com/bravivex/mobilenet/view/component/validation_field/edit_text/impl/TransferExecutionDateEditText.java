/*
 * Binds a validated input to TRANSFER_EXECUTION_DATE; any date handling comes from the base class,
 * since nothing is added here.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TransferExecutionDateEditText extends ValidatedEditText {

    public TransferExecutionDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.TRANSFER_EXECUTION_DATE);
    }

}
