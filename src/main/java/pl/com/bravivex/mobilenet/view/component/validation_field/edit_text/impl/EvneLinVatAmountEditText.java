/*
 * Builds a VAT amount input on the paste-blocking amount base, so it keeps the decimal separator
 * watcher, validated under VAT_TRANSFER_VAT_AMOUNT.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class EvneLinVatAmountEditText extends TransferAmountEditTextWithoutPasting {

    public EvneLinVatAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.VAT_TRANSFER_VAT_AMOUNT);
    }

}
