/*
 * Keeps fixed, typed references to the views of the top-up confirmation layout, so screen code
 * reaches each view as a field. The constructor stores each given view and hands the root and the
 * one observed local field to ViewDataBinding. The binding itself sets no text and wires no
 * listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the top-up confirmation layout: sender account, phone number, operator, title and amount, the next and confirm buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class TransferDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final Button nextButton;
    /**
     * pinContainer is a plain View beside the nested pinPadBinding, so only View methods such as
     * visibility apply to it.
     */
    @NonNull
    public final View pinContainer;
    @NonNull
    public final TextView operatorNameText;
    @NonNull
    public final TextView phoneNumberText;
    @NonNull
    public final PinPadFieldsBinding pinPadBinding;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView senderBalanceText;
    @NonNull
    public final TextView senderNameText;
    @NonNull
    public final TextView senderAccountNumberText;
    @NonNull
    public final TextView amountText;
    /**
     * Typed as ConstraintLayout, so constraint-specific calls on it need no cast.
     */
    @NonNull
    public final ConstraintLayout transferDetailLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView transferTitleText;
    /**
     * The title is spread over two text views; how the text is divided between them is up to the
     * caller.
     */
    @NonNull
    public final TextView transferTitleSecondLineText;
    @NonNull
    public final View additionalInfoLabel;

    /**
     * Several neighbouring parameters share the TextView type, so a swapped pair still compiles
     * and wires the wrong view. Keep the argument order matching the field list.
     */
    public TransferDetailBinding2(Object obj, View view, Button nextButton, View pinContainer, TextView operatorNameText, TextView phoneNumberText, PinPadFieldsBinding pinPadBinding, Button confirmButton, TextView senderBalanceText, TextView senderNameText, TextView senderAccountNumberText, TextView amountText, ConstraintLayout transferDetailLayout, ScrollView scrollView, TextView transferTitleText, TextView transferTitleSecondLineText, View additionalInfoLabel) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.nextButton = nextButton;
        this.pinContainer = pinContainer;
        this.operatorNameText = operatorNameText;
        this.phoneNumberText = phoneNumberText;
        this.pinPadBinding = pinPadBinding;
        this.confirmButton = confirmButton;
        this.senderBalanceText = senderBalanceText;
        this.senderNameText = senderNameText;
        this.senderAccountNumberText = senderAccountNumberText;
        this.amountText = amountText;
        this.transferDetailLayout = transferDetailLayout;
        this.scrollView = scrollView;
        this.transferTitleText = transferTitleText;
        this.transferTitleSecondLineText = transferTitleSecondLineText;
        this.additionalInfoLabel = additionalInfoLabel;
    }
}
