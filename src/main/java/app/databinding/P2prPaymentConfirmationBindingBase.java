package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the BLIK P2P request payment confirmation layout: payer account, requester name and phone, title and amount, the proceed and confirm buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class P2prPaymentConfirmationBindingBase extends ViewDataBinding {

    @NonNull
    public final Button proceedButton;
    @NonNull
    public final View pinPadLabel;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView descriptionMoreView;
    @NonNull
    public final TextView payerBalanceView;
    @NonNull
    public final TextView payerAccountNameView;
    @NonNull
    public final TextView payerAccountNumberView;
    @NonNull
    public final PinPadFieldsBinding pinPad;
    @NonNull
    public final TextView requesterNameView;
    @NonNull
    public final TextView requesterPhoneView;
    @NonNull
    public final Button confirmButton;

    public P2prPaymentConfirmationBindingBase(Object obj, View view, Button proceedButton, View pinPadLabel, TextView amountView, ScrollView scrollView, TextView descriptionView, TextView descriptionMoreView, TextView payerBalanceView, TextView payerAccountNameView, TextView payerAccountNumberView, PinPadFieldsBinding pinPad, TextView requesterNameView, TextView requesterPhoneView, Button confirmButton) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.proceedButton = proceedButton;
        this.pinPadLabel = pinPadLabel;
        this.amountView = amountView;
        this.scrollView = scrollView;
        this.descriptionView = descriptionView;
        this.descriptionMoreView = descriptionMoreView;
        this.payerBalanceView = payerBalanceView;
        this.payerAccountNameView = payerAccountNameView;
        this.payerAccountNumberView = payerAccountNumberView;
        this.pinPad = pinPad;
        this.requesterNameView = requesterNameView;
        this.requesterPhoneView = requesterPhoneView;
        this.confirmButton = confirmButton;
    }
}
