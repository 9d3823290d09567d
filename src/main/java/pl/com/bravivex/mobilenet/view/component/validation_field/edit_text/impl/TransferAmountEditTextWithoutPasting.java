/*
 * Blocks paste menu actions and attaches a DecimalSeparatorWatcher to each amount input built on
 * it; subclasses choose the validation category through the three-argument constructor.
 */
package pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.validation.ValidatedEditText;

import app.login.support.DecimalSeparatorWatcher;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

public class TransferAmountEditTextWithoutPasting extends ValidatedEditText {

    public TransferAmountEditTextWithoutPasting(Context context, AttributeSet attrs) {
        // Delegating through this(...) attaches the watcher here too, with the category defaulting
        // to TRANSFER_AMOUNT.
        this(context, attrs, FieldCategory.TRANSFER_AMOUNT);
    }

    public TransferAmountEditTextWithoutPasting(Context context, AttributeSet attrs, FieldCategory fieldCategory) {
        super(context, attrs, fieldCategory);
        this.addTextChangedListener(new DecimalSeparatorWatcher(new com.google.firebase.c(3)));
    }

    // Pasting into amount fields is blocked
    @Override
    public final boolean onTextContextMenuItem(final int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            // Returning false marks the paste item as unhandled, so nothing is inserted; other
            // ids, such as copy, go to super.
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

}
