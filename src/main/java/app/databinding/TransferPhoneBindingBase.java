/*
 * Gives the payment request form's code typed, final references to its inputs, error labels and
 * controls, each stored once by the constructor. Unlike the confirmation bindings, it passes zero
 * observed local fields to ViewDataBinding, and it holds no nested binding. The inputs keep their
 * custom types, so their own methods are reachable without casts. Each error is a separate
 * TextView that the form code fills, shows or hides.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.PhoneNumberTextView;

/**
 * Holds the views of the BLIK P2P request form: the requester account, the payer phone and name, the description and amount fields with their error labels, the payer picker, the next button and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class TransferPhoneBindingBase extends ViewDataBinding {

    /**
     * Each input has its own error TextView (account, amount, description, payer name, payer
     * phone), and generalError has a custom type of its own.
     */
    @NonNull
    public final TextView accountError;
    @NonNull
    public final TextView amountError;
    @NonNull
    public final TransferAmountEditTextWithoutPasting amountInput;
    @NonNull
    public final TextView descriptionError;
    @NonNull
    public final TransferTitleEditText descriptionInput;
    @NonNull
    public final TransferValidationGeneralErrorsTextView generalError;
    @NonNull
    public final LinearLayout progressView;
    @NonNull
    public final TextView accountCurrency;
    @NonNull
    public final TextView payerNameError;
    @NonNull
    public final RecipientNameEditText payerNameInput;
    @NonNull
    public final TextView payerPhoneError;
    @NonNull
    public final LinearLayout recipientPickerLabel;
    @NonNull
    public final TextView phonePrefix;
    @NonNull
    public final PhoneNumberTextView payerPhoneInput;
    @NonNull
    public final TextView accountDetails;
    /**
     * requesterAccountButton and recipientPickerButton are LinearLayout containers rather than
     * Button, so they offer no Button-specific methods; any click handling is set on the
     * container.
     */
    @NonNull
    public final LinearLayout requesterAccountButton;
    @NonNull
    public final TextView accountName;
    @NonNull
    public final TextView accountNumber;
    @NonNull
    public final Button nextButton;
    /**
     * recipientPickerIcon is an ImageButton separate from recipientPickerButton. Because a
     * clickable child takes its own taps, a listener on one does not cover a tap on the other
     * unless the caller wires both.
     */
    @NonNull
    public final ImageButton recipientPickerIcon;
    @NonNull
    public final LinearLayout recipientPickerButton;
    @NonNull
    public final ScrollView scrollContainer;

    /**
     * Twenty-two views follow the root, many of them TextView or LinearLayout, so a swapped pair
     * compiles and wires the wrong view. Keep the argument order matching the field list.
     */
    public TransferPhoneBindingBase(Object obj, View view, TextView accountError, TextView amountError, TransferAmountEditTextWithoutPasting amountInput, TextView descriptionError, TransferTitleEditText descriptionInput, TransferValidationGeneralErrorsTextView generalError, LinearLayout progressView, TextView accountCurrency, TextView payerNameError, RecipientNameEditText payerNameInput, TextView payerPhoneError, LinearLayout recipientPickerLabel, TextView phonePrefix, PhoneNumberTextView payerPhoneInput, TextView accountDetails, LinearLayout requesterAccountButton, TextView accountName, TextView accountNumber, Button nextButton, ImageButton recipientPickerIcon, LinearLayout recipientPickerButton, ScrollView scrollContainer) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        // No argument is checked for null despite @NonNull, so a missing view shows up only when
        // the form code first uses its field.
        this.accountError = accountError;
        this.amountError = amountError;
        this.amountInput = amountInput;
        this.descriptionError = descriptionError;
        this.descriptionInput = descriptionInput;
        this.generalError = generalError;
        this.progressView = progressView;
        this.accountCurrency = accountCurrency;
        this.payerNameError = payerNameError;
        this.payerNameInput = payerNameInput;
        this.payerPhoneError = payerPhoneError;
        this.recipientPickerLabel = recipientPickerLabel;
        this.phonePrefix = phonePrefix;
        this.payerPhoneInput = payerPhoneInput;
        this.accountDetails = accountDetails;
        this.requesterAccountButton = requesterAccountButton;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.nextButton = nextButton;
        this.recipientPickerIcon = recipientPickerIcon;
        this.recipientPickerButton = recipientPickerButton;
        this.scrollContainer = scrollContainer;
    }
}
