/*
 * Ties one validated input to five categories at once, so a single view covers every identifier
 * kind in the list below.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import java.util.Arrays;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class EvneLinTaxIdentifierEditText extends ValidatedEditText {

    public EvneLinTaxIdentifierEditText(Context context, AttributeSet attrs) {
        // TaxTransferTaxIdentifierEditText passes the same five categories in the same order, so a
        // change here makes the two fields validate differently unless it is mirrored there.
        super(context, attrs, Arrays.asList(FieldCategory.NIP,
                                            FieldCategory.PESEL,
                                            FieldCategory.REGON,
                                            FieldCategory.TAX_TRANSFER_PAYER,
                                            FieldCategory.PASSPORT_NUMBER));
    }

}
