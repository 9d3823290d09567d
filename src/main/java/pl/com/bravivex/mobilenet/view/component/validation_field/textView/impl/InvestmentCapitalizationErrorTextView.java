/*
 * A ValidatedEditText fixed to FieldCategory.CAPITALIZATION for every instance.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class InvestmentCapitalizationErrorTextView extends ValidatedEditText {
    /**
     * Layout inflation needs this (Context, AttributeSet) constructor to create the view from XML.
     */
    public InvestmentCapitalizationErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs, FieldCategory.CAPITALIZATION);
    }
}
