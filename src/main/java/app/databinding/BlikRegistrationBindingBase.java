package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the BLIK registration confirmation layout: the chosen account, the phone number, the proceed and confirm buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class BlikRegistrationBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView senderAccountBalance;
    @NonNull
    public final TextView senderAccountName;
    @NonNull
    public final TextView blikAccountNumber;
    @NonNull
    public final TextView blikPhoneNumberTextField;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button proceedButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final View pinLabel;
    @NonNull
    public final TextView blikRequiredText;
    @NonNull
    public final PinPadFieldsBinding pinPadBinding;

    public BlikRegistrationBindingBase(Object obj, View view, TextView senderAccountBalance, TextView senderAccountName, TextView blikAccountNumber, TextView blikPhoneNumberTextField, ScrollView scrollView, Button proceedButton, Button confirmButton, View pinLabel, TextView blikRequiredText, PinPadFieldsBinding pinPadBinding) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.senderAccountBalance = senderAccountBalance;
        this.senderAccountName = senderAccountName;
        this.blikAccountNumber = blikAccountNumber;
        this.blikPhoneNumberTextField = blikPhoneNumberTextField;
        this.scrollView = scrollView;
        this.proceedButton = proceedButton;
        this.confirmButton = confirmButton;
        this.pinLabel = pinLabel;
        this.blikRequiredText = blikRequiredText;
        this.pinPadBinding = pinPadBinding;
    }
}
