/*
 * Gives the transfer confirmation screen's code typed, fixed references to the views of one
 * inflated layout, so it needs no view lookups. A concrete subclass passes the root and every
 * child view into the constructor, which stores each one in a public final field, while
 * ViewDataBinding keeps the root and tracks changes. Nothing here reads or writes view content.
 * Filling the views and handling the two buttons happens in the code that holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.TransferAdditionalInfoTextView;

/**
 * Holds the views of the domestic transfer confirmation layout: sender and VAT accounts, recipient and bank, title, type, amount, date, clearing channel and additional info, the continue and confirm buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class TransferConfirmationBindingBase extends ViewDataBinding {

    /**
     * This field keeps the custom view type, so that view's own methods are reachable without a
     * cast; additionalInfoLayout further down is only a View.
     */
    @NonNull
    public final TransferAdditionalInfoTextView additionalInfoView;
    @NonNull
    public final TextView bankName;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final TextView whiteListText;
    /**
     * pinSection is a plain View, while pinPad is a nested binding. The first offers only View
     * methods such as visibility; the second reaches the pad's child views through its own fields.
     */
    @NonNull
    public final View pinSection;
    @NonNull
    public final PinPadFieldsBinding pinPad;
    @NonNull
    public final TextView recipientAccountNumber;
    @NonNull
    public final TextView recipientAccountName;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView senderAccountBalance;
    @NonNull
    public final TextView senderAccountName;
    @NonNull
    public final TextView senderAccountNumber;
    @NonNull
    public final TextView senderVatAccountNumber;
    @NonNull
    public final TextView senderVatAccountBalance;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView fastPaymentText;
    @NonNull
    public final TextView executionDate;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TextView transferTitle;
    @NonNull
    public final TextView transferTitleContinuation;
    @NonNull
    public final TextView transferType;
    @NonNull
    public final TextView transferTypeContinuation;
    /**
     * Typed as ConstraintLayout like rootLayout, so constraint-specific calls on it need no cast.
     */
    @NonNull
    public final ConstraintLayout senderVatLayout;
    @NonNull
    public final View additionalInfoLayout;

    /**
     * Most parameters are TextView, so swapping two of them still compiles and only shows the
     * wrong text on screen. The argument order must match the field list exactly.
     */
    public TransferConfirmationBindingBase(Object obj, View view, TransferAdditionalInfoTextView additionalInfoView, TextView bankName, Button continueButton, TextView whiteListText, View pinSection, PinPadFieldsBinding pinPad, TextView recipientAccountNumber, TextView recipientAccountName, Button confirmButton, TextView senderAccountBalance, TextView senderAccountName, TextView senderAccountNumber, TextView senderVatAccountNumber, TextView senderVatAccountBalance, TextView amount, TextView fastPaymentText, TextView executionDate, ConstraintLayout rootLayout, ScrollView scrollContainer, TextView transferTitle, TextView transferTitleContinuation, TextView transferType, TextView transferTypeContinuation, ConstraintLayout senderVatLayout, View additionalInfoLayout) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        // The fields are final, so each view reference is fixed for the binding's life; a new
        // layout needs a new binding.
        this.additionalInfoView = additionalInfoView;
        this.bankName = bankName;
        this.continueButton = continueButton;
        this.whiteListText = whiteListText;
        this.pinSection = pinSection;
        this.pinPad = pinPad;
        this.recipientAccountNumber = recipientAccountNumber;
        this.recipientAccountName = recipientAccountName;
        this.confirmButton = confirmButton;
        this.senderAccountBalance = senderAccountBalance;
        this.senderAccountName = senderAccountName;
        this.senderAccountNumber = senderAccountNumber;
        this.senderVatAccountNumber = senderVatAccountNumber;
        this.senderVatAccountBalance = senderVatAccountBalance;
        this.amount = amount;
        this.fastPaymentText = fastPaymentText;
        this.executionDate = executionDate;
        this.rootLayout = rootLayout;
        this.scrollContainer = scrollContainer;
        this.transferTitle = transferTitle;
        this.transferTitleContinuation = transferTitleContinuation;
        this.transferType = transferType;
        this.transferTypeContinuation = transferTypeContinuation;
        this.senderVatLayout = senderVatLayout;
        this.additionalInfoLayout = additionalInfoLayout;
    }
}
