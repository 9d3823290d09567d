/*
 * Gathers the views of a phone-number transfer form into one object with typed public fields.
 * These cover the sender account texts, the phone prefix and number inputs, the recipient name,
 * title and amount inputs, a per-field error TextView for each, a general error summary, and the
 * buttons and overlays. The single constructor passes the binding component and root view to
 * ViewDataBinding with no observed local fields. It then stores each of the 23 view arguments by
 * reference in the final field of the same name.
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
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberPrefixEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;

/**
 * Holds the views of the BLIK phone transfer form: sender account, recipient phone prefix and number, recipient name, title and amount fields with their error labels, the recipients list button, the next button and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class PhoneTransferBinding extends ViewDataBinding {

    /**
     * errorSummary is a TransferValidationGeneralErrorsTextView, separate from the per-field error
     * TextViews such as titleError and amountError.
     */
    @NonNull
    public final TransferValidationGeneralErrorsTextView errorSummary;
    /**
     * recipientsButton and senderAccountLayout are typed LinearLayout, not Button, so a click
     * listener is set on the layout itself.
     */
    @NonNull
    public final LinearLayout recipientsButton;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final TextView recipientNameError;
    @NonNull
    public final RecipientNameEditText recipientNameEditText;
    @NonNull
    public final TextView phoneNumberError;
    @NonNull
    public final LinearLayout phoneNumberInfoLayout;
    /**
     * The prefix and the number are two separate edit text types, PhoneNumberPrefixEditText and
     * PhoneNumberEditText. A full number has to be assembled from both fields, and each needs its
     * own validation.
     */
    @NonNull
    public final PhoneNumberPrefixEditText phonePrefixEditText;
    @NonNull
    public final PhoneNumberEditText phoneNumberEditText;
    @NonNull
    public final TextView phoneNumberInfoText;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final LinearLayout senderAccountLayout;
    /**
     * Amount errors have two TextViews, amountBackendError and amountError. Showing one does not
     * clear the other, so callers must reset both when the amount changes.
     */
    @NonNull
    public final TextView amountBackendError;
    @NonNull
    public final TextView amountError;
    /**
     * amountEditText is a TransferAmountEditTextWithoutPasting rather than a plain EditText. The
     * currency is shown in the separate currencyText field, not inside the input.
     */
    @NonNull
    public final TransferAmountEditTextWithoutPasting amountEditText;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final TextView availableFundsText;
    @NonNull
    public final TextView accountNameText;
    @NonNull
    public final TextView accountNumberText;
    /**
     * contactsIcon is an ImageButton, distinct from recipientsButton, so the two entry points are
     * wired independently.
     */
    @NonNull
    public final ImageButton contactsIcon;
    @NonNull
    public final TextView titleError;
    @NonNull
    public final TransferTitleEditText titleEditText;

    /**
     * The 23 arguments are positional, and many share TextView, so an order change compiles yet
     * binds the wrong views. For example, titleError and amountError are both TextView. Null
     * arguments are stored unchecked.
     */
    public PhoneTransferBinding(Object obj, View view, TransferValidationGeneralErrorsTextView errorSummary, LinearLayout recipientsButton, LinearLayout loadingLayout, TextView recipientNameError, RecipientNameEditText recipientNameEditText, TextView phoneNumberError, LinearLayout phoneNumberInfoLayout, PhoneNumberPrefixEditText phonePrefixEditText, PhoneNumberEditText phoneNumberEditText, TextView phoneNumberInfoText, Button nextButton, LinearLayout senderAccountLayout, TextView amountBackendError, TextView amountError, TransferAmountEditTextWithoutPasting amountEditText, TextView currencyText, ScrollView rootLayout, TextView availableFundsText, TextView accountNameText, TextView accountNumberText, ImageButton contactsIcon, TextView titleError, TransferTitleEditText titleEditText) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.errorSummary = errorSummary;
        this.recipientsButton = recipientsButton;
        this.loadingLayout = loadingLayout;
        this.recipientNameError = recipientNameError;
        this.recipientNameEditText = recipientNameEditText;
        this.phoneNumberError = phoneNumberError;
        this.phoneNumberInfoLayout = phoneNumberInfoLayout;
        this.phonePrefixEditText = phonePrefixEditText;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phoneNumberInfoText = phoneNumberInfoText;
        this.nextButton = nextButton;
        this.senderAccountLayout = senderAccountLayout;
        this.amountBackendError = amountBackendError;
        this.amountError = amountError;
        this.amountEditText = amountEditText;
        this.currencyText = currencyText;
        this.rootLayout = rootLayout;
        this.availableFundsText = availableFundsText;
        this.accountNameText = accountNameText;
        this.accountNumberText = accountNumberText;
        this.contactsIcon = contactsIcon;
        this.titleError = titleError;
        this.titleEditText = titleEditText;
    }
}
