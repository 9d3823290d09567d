/*
 * Builds an amount input on the paste-blocking amount base, tying it to the AMOUNT validation
 * category instead of the base's default TRANSFER_AMOUNT.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class AmountEditText extends TransferAmountEditTextWithoutPasting {

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.AMOUNT);
    }

}
