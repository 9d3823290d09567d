/*
 * Stores the views of a transfer form. These are a scrolling area with header and label text, an
 * editable title, an amount view, a sender account number field, sender and recipient names, a
 * balance, error displays and a confirm button. It observes no fields (its local field count is
 * zero) and only assigns what its constructor receives, leaving binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.SenderAccountNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.TransferAmountTextView;

public abstract class TransferFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountHeaderView;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final TextView accountLabelView;
    @NonNull
    public final TransferTitleEditText titleEditText;
    @NonNull
    public final TextView amountLabelView;
    @NonNull
    public final TransferAmountTextView amountView;
    @NonNull
    public final TextView balanceView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout errorsLayout;
    @NonNull
    public final TransferValidationGeneralErrorsTextView generalErrorsView;
    @NonNull
    public final TextView headerView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final SenderAccountNumberEditText senderAccountNumberEditText;
    @NonNull
    public final TextView recipientNameView;
    @NonNull
    public final TextView senderNameView;
    @NonNull
    public final ScrollView scrollView;

    /**
     * The parameter order differs from the field declaration order: it starts with confirmButton
     * and ends with scrollView. Eight parameters are plain TextViews (headerView, amountLabelView,
     * labelView, accountLabelView, accountHeaderView, senderNameView, recipientNameView and
     * balanceView). Passing two of them in swapped positions still compiles but binds the wrong
     * labels.
     */
    public TransferFormBinding(Object _bindingComponent, View _root, Button confirmButton, TextView headerView, TransferAmountTextView amountView, TextView amountLabelView, TransferTitleEditText titleEditText, TextView labelView, TransferValidationGeneralErrorsTextView generalErrorsView, LinearLayout errorsLayout, TextView accountLabelView, LinearLayout accountLayout, TextView accountHeaderView, SenderAccountNumberEditText senderAccountNumberEditText, TextView senderNameView, TextView recipientNameView, TextView balanceView, ScrollView scrollView) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.headerView = headerView;
        this.amountView = amountView;
        this.amountLabelView = amountLabelView;
        this.titleEditText = titleEditText;
        this.labelView = labelView;
        this.generalErrorsView = generalErrorsView;
        this.errorsLayout = errorsLayout;
        this.accountLabelView = accountLabelView;
        this.accountLayout = accountLayout;
        this.accountHeaderView = accountHeaderView;
        this.senderAccountNumberEditText = senderAccountNumberEditText;
        this.senderNameView = senderNameView;
        this.recipientNameView = recipientNameView;
        this.balanceView = balanceView;
        this.scrollView = scrollView;
    }
}
