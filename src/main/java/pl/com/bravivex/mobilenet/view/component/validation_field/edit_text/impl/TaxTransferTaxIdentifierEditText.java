package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import java.util.Arrays;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TaxTransferTaxIdentifierEditText extends ValidatedEditText {

    public TaxTransferTaxIdentifierEditText(Context context, AttributeSet attrs) {
        // Registered under five categories at once. Arrays.asList returns a fixed-size list. The
        // same five entries are also kept in EvneLinTaxIdentifierEditText.
        super(context, attrs, Arrays.asList(FieldCategory.NIP,
                                            FieldCategory.PESEL,
                                            FieldCategory.REGON,
                                            FieldCategory.TAX_TRANSFER_PAYER,
                                            FieldCategory.PASSPORT_NUMBER));
    }

}
