/*
 * Keeps final references to the views of a transfer between own accounts: two account choosers
 * with their text views, and title, amount and date inputs, each with an error label. The
 * constructor forwards the binding component and the root view to ViewDataBinding with no observed
 * local fields and stores nineteen views in declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;

/**
 * Holds the views of the own transfer form: sender and recipient account choosers, title, amount and execution date fields with their error labels, the general errors and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class OwnTransferBinding extends ViewDataBinding {

    /**
     * errorMessagesView is the only error view with a validation type; the per-field errors
     * (amountResponseErrorView, amountErrorView, dateErrorView, titleErrorView) are plain
     * TextViews.
     */
    @NonNull
    public final TransferValidationGeneralErrorsTextView errorMessagesView;
    @NonNull
    public final LinearLayout recipientAccountChooser;
    @NonNull
    public final LinearLayout senderAccountChooser;
    @NonNull
    public final LinearLayout progressOverlay;
    /**
     * The two amount error labels, amountResponseErrorView then amountErrorView, are adjacent
     * TextView arguments; swapping them in a call compiles and exchanges where each message
     * appears.
     */
    @NonNull
    public final TextView amountResponseErrorView;
    @NonNull
    public final TextView amountErrorView;
    @NonNull
    public final TransferAmountEditTextWithoutPasting amountEditText;
    @NonNull
    public final TextView currencyTextView;
    @NonNull
    public final TextView dateErrorView;
    @NonNull
    public final TransferExecutionDateEditText dateEditText;
    @NonNull
    public final TextView recipientNameTextView;
    @NonNull
    public final TextView recipientAccountNumberTextView;
    /**
     * The recipient side has three TextViews (name, number and this placeholder) and the sender
     * side three (balance, name and number); only the recipient has a placeholder.
     */
    @NonNull
    public final TextView recipientPlaceholderView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView senderBalanceTextView;
    @NonNull
    public final TextView senderNameTextView;
    @NonNull
    public final TextView senderAccountNumberTextView;
    @NonNull
    public final TextView titleErrorView;
    @NonNull
    public final TransferTitleEditText titleEditText;

    /**
     * 21 parameters: binding component, root view, then the nineteen views in field order, ending
     * with titleEditText at position 21.
     */
    public OwnTransferBinding(Object obj, View view, TransferValidationGeneralErrorsTextView errorMessagesView, LinearLayout recipientAccountChooser, LinearLayout senderAccountChooser, LinearLayout progressOverlay, TextView amountResponseErrorView, TextView amountErrorView, TransferAmountEditTextWithoutPasting amountEditText, TextView currencyTextView, TextView dateErrorView, TransferExecutionDateEditText dateEditText, TextView recipientNameTextView, TextView recipientAccountNumberTextView, TextView recipientPlaceholderView, ScrollView scrollView, TextView senderBalanceTextView, TextView senderNameTextView, TextView senderAccountNumberTextView, TextView titleErrorView, TransferTitleEditText titleEditText) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.errorMessagesView = errorMessagesView;
        this.recipientAccountChooser = recipientAccountChooser;
        this.senderAccountChooser = senderAccountChooser;
        this.progressOverlay = progressOverlay;
        this.amountResponseErrorView = amountResponseErrorView;
        this.amountErrorView = amountErrorView;
        this.amountEditText = amountEditText;
        this.currencyTextView = currencyTextView;
        this.dateErrorView = dateErrorView;
        this.dateEditText = dateEditText;
        this.recipientNameTextView = recipientNameTextView;
        this.recipientAccountNumberTextView = recipientAccountNumberTextView;
        this.recipientPlaceholderView = recipientPlaceholderView;
        this.scrollView = scrollView;
        this.senderBalanceTextView = senderBalanceTextView;
        this.senderNameTextView = senderNameTextView;
        this.senderAccountNumberTextView = senderAccountNumberTextView;
        this.titleErrorView = titleErrorView;
        this.titleEditText = titleEditText;
    }
}
