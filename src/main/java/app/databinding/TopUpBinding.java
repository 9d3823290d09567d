/*
 * Gathers the views of a phone top-up form into one object with typed public fields. These cover
 * the sender account, the phone number input with two error texts, the operator choice,
 * fixed-amount and range layouts, the amount input with its errors, a terms checkbox, the submit
 * button and a progress overlay. The single constructor passes the binding component and root view
 * to ViewDataBinding with no observed local fields. It then stores each of the 21 view arguments
 * in the final field of the same name. Widget types are written fully qualified, because only View
 * and NonNull are imported.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the phone top-up form: sender account, phone number, operator, fixed or free amount with their error labels, the regulation checkbox, the send button and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class TopUpBinding extends ViewDataBinding {

    /**
     * rangeLayout and fixedAmountLayout are separate LinearLayouts. Switching between a fixed
     * amount and an entered amount means changing the visibility of each one explicitly.
     */
    @NonNull
    public final android.widget.LinearLayout rangeLayout;
    @NonNull
    public final android.widget.LinearLayout fixedAmountLayout;
    /**
     * generalErrorsView is a TransferValidationGeneralErrorsTextView, kept apart from the
     * per-field error TextViews below.
     */
    @NonNull
    public final pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView generalErrorsView;
    @NonNull
    public final android.widget.TextView operatorNameText;
    @NonNull
    public final android.widget.LinearLayout chooseOperatorLayout;
    /**
     * The phone number has two error TextViews, phoneBackendErrorText and phoneErrorText; clearing
     * one leaves the other visible.
     */
    @NonNull
    public final android.widget.TextView phoneBackendErrorText;
    @NonNull
    public final android.widget.TextView phoneErrorText;
    @NonNull
    public final pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberEditText phoneNumberEditText;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.LinearLayout chooseAccountLayout;
    @NonNull
    public final android.widget.TextView amountBackendErrorText;
    /**
     * amountText and amountEditText are different fields, a TextView and an input. Which one shows
     * the amount depends on the caller, not on this class.
     */
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView amountErrorText;
    @NonNull
    public final pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting amountEditText;
    /**
     * termsCheckBox holds the check state, while termsText is a separate TextView, so the checkbox
     * state must be read from the CheckBox itself.
     */
    @NonNull
    public final android.widget.CheckBox termsCheckBox;
    @NonNull
    public final android.widget.TextView termsText;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView senderBalanceText;
    @NonNull
    public final android.widget.TextView senderNameText;
    @NonNull
    public final android.widget.TextView senderAccountText;
    /**
     * progressLayout is a LinearLayout and is the only overlay field here; its visibility is not
     * tied to submitButton.
     */
    @NonNull
    public final android.widget.LinearLayout progressLayout;

    /**
     * The 21 arguments are positional. TextView parameters such as amountBackendErrorText and
     * amountText sit side by side, so a swap compiles unnoticed. A null argument is stored
     * unchecked.
     */
    public TopUpBinding(Object obj, View view, android.widget.LinearLayout rangeLayout, android.widget.LinearLayout fixedAmountLayout, pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView generalErrorsView, android.widget.TextView operatorNameText, android.widget.LinearLayout chooseOperatorLayout, android.widget.TextView phoneBackendErrorText, android.widget.TextView phoneErrorText, pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberEditText phoneNumberEditText, android.widget.Button submitButton, android.widget.LinearLayout chooseAccountLayout, android.widget.TextView amountBackendErrorText, android.widget.TextView amountText, android.widget.TextView amountErrorText, pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting amountEditText, android.widget.CheckBox termsCheckBox, android.widget.TextView termsText, android.widget.ScrollView scrollView, android.widget.TextView senderBalanceText, android.widget.TextView senderNameText, android.widget.TextView senderAccountText, android.widget.LinearLayout progressLayout) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.rangeLayout = rangeLayout;
        this.fixedAmountLayout = fixedAmountLayout;
        this.generalErrorsView = generalErrorsView;
        this.operatorNameText = operatorNameText;
        this.chooseOperatorLayout = chooseOperatorLayout;
        this.phoneBackendErrorText = phoneBackendErrorText;
        this.phoneErrorText = phoneErrorText;
        this.phoneNumberEditText = phoneNumberEditText;
        this.submitButton = submitButton;
        this.chooseAccountLayout = chooseAccountLayout;
        this.amountBackendErrorText = amountBackendErrorText;
        this.amountText = amountText;
        this.amountErrorText = amountErrorText;
        this.amountEditText = amountEditText;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
        this.scrollView = scrollView;
        this.senderBalanceText = senderBalanceText;
        this.senderNameText = senderNameText;
        this.senderAccountText = senderAccountText;
        this.progressLayout = progressLayout;
    }
}
