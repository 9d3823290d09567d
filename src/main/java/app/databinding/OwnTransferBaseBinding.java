/*
 * Declares a binding base that stores form views in final public fields. These include inputs
 * built on validating edit text types, TextViews placed beside them for messages, spinners,
 * buttons and layout containers. A subclass finds the inflated views and passes them up in the
 * constructor's order, and callers then reach each view through its field instead of looking it up
 * by id. The object keeps no other state and registers no observable fields, as the zero passed to
 * the superclass shows.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientAccountNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TaxTransferObligationIdentificationEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TaxTransferTaxIdentifierEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TaxTransferTaxPeriodEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferOperationDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;

/**
 * Holds the views of the tax transfer form. Each field is final and is taken from the constructor
 * argument in the same position.
 */
public abstract class OwnTransferBaseBinding extends ViewDataBinding {

    /**
     * Argument 1. It shares the LinearLayout type with the other layout fields, so any of them
     * passed in this position still compiles.
     */
    @NonNull
    public final LinearLayout fastPaymentsLayout;
    /**
     * Its custom type means a plain TextView cannot be passed in this position.
     */
    @NonNull
    public final TransferValidationGeneralErrorsTextView generalErrorsText;
    /**
     * Argument 3. fastPaymentButton, standardTransferButton (14) and submitButton (38) are all
     * Button, so each one type-checks in the others' positions.
     */
    @NonNull
    public final Button fastPaymentButton;
    /**
     * Argument 4, just before obligationIdEditText (5). recipientNameError, taxIdentifierError,
     * amountError and operationDateError likewise come right before the input with the matching
     * name, while billingCycleError (17) comes after taxPeriodEditText (16).
     */
    @NonNull
    public final TextView obligationIdentificationError;
    @NonNull
    public final TaxTransferObligationIdentificationEditText obligationIdEditText;
    /**
     * Argument 6. recipientAccountNumberHeader (7) is also a TextView, so swapping the error and
     * header views compiles and only shows up at run time.
     */
    @NonNull
    public final TextView recipientAccountNumberError;
    @NonNull
    public final TextView recipientAccountNumberHeader;
    /**
     * Argument 8. Its type, RecipientAccountNumberEditText, is the same as taxPeriodNone's (24),
     * so these two positions can also be exchanged without a compile error.
     */
    @NonNull
    public final RecipientAccountNumberEditText recipientAccountEditText;
    @NonNull
    public final TextView recipientNameError;
    @NonNull
    public final RecipientNameEditText recipientNameEditText;
    /**
     * Argument 11. It sits between recipientNameEditText and fastPaymentInfoText, not next to
     * fastPaymentsLayout at argument 1.
     */
    @NonNull
    public final LinearLayout fastPaymentDetails;
    @NonNull
    public final TextView fastPaymentInfoText;
    @NonNull
    public final LinearLayout recipientModeLayout;
    @NonNull
    public final Button standardTransferButton;
    /**
     * Argument 15, directly before the first tax period input.
     */
    @NonNull
    public final LinearLayout vatAccountLayout;
    /**
     * The six TaxTransferTaxPeriodEditText fields are arguments 16, 18, 19, 20, 21 and 23.
     * billingCycleError and taxPeriodSpinner fall between them, so the numeric suffixes do not
     * match argument positions.
     */
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText;
    @NonNull
    public final TextView billingCycleError;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText2;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText3;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText4;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText5;
    /**
     * Argument 22, placed between taxPeriodEditText5 and taxPeriodEditText6.
     */
    @NonNull
    public final Spinner taxPeriodSpinner;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText6;
    /**
     * Argument 24. Its type is RecipientAccountNumberEditText, not TaxTransferTaxPeriodEditText,
     * so code that handles it together with the period fields has to allow for that type.
     */
    @NonNull
    public final RecipientAccountNumberEditText taxPeriodNone;
    @NonNull
    public final LinearLayout formCodeLayout;
    @NonNull
    public final TextView taxIdentifierError;
    @NonNull
    public final TaxTransferTaxIdentifierEditText taxIdentifierEditText;
    /**
     * Argument 28, just before identifierTypeSpinner.
     */
    @NonNull
    public final TextView identifierTypeError;
    /**
     * identifierTypeSpinner is argument 29, the only other Spinner, so it can be confused with
     * taxPeriodSpinner without a compile error.
     */
    @NonNull
    public final Spinner identifierTypeSpinner;
    /**
     * Argument 30. senderAccountsLayout (31) separates it from the other sender account texts at
     * 32 and 33.
     */
    @NonNull
    public final TextView senderAccountBalanceText;
    @NonNull
    public final LinearLayout senderAccountsLayout;
    @NonNull
    public final TextView senderAccountNameText;
    @NonNull
    public final TextView senderAccountNumberText;
    /**
     * Arguments 34 to 36 mirror the sender texts at 30, 32 and 33 in the same order: balance,
     * name, number.
     */
    @NonNull
    public final TextView vatAccountBalanceText;
    @NonNull
    public final TextView vatAccountNameText;
    @NonNull
    public final TextView vatAccountNumberText;
    /**
     * Argument 37.
     */
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final Button submitButton;
    /**
     * Argument 39. Unlike the other error TextViews, it is not placed next to an input of matching
     * name.
     */
    @NonNull
    public final TextView transferErrorText;
    @NonNull
    public final TextView amountError;
    /**
     * Argument 41. No other input uses its type, so this position is one the compiler does check.
     */
    @NonNull
    public final TransferAmountEditTextWithoutPasting amountEditText;
    /**
     * These two are TextViews like the account texts above; they come from arguments 42 and 43,
     * not 34 and 35.
     */
    @NonNull
    public final TextView senderAccountCurrencyText;
    @NonNull
    public final TextView operationDateError;
    /**
     * Argument 44. Its type is also unique among the fields.
     */
    @NonNull
    public final TransferOperationDateEditText operationDateEditText;
    /**
     * Argument 45, a TextView separate from the LinearLayout formCodeLayout at argument 25.
     */
    @NonNull
    public final TextView formCode;
    /**
     * Argument 46, the last one, and the only ScrollView field.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Forty-six view arguments are assigned by position, after obj and view. Runs of the same
     * type, such as senderAccountNameText through vatAccountNameText, accept a swapped pair without any
     * error.
     */
    public OwnTransferBaseBinding(Object obj, View view, LinearLayout fastPaymentsLayout, TransferValidationGeneralErrorsTextView generalErrorsText, Button fastPaymentButton, TextView obligationIdentificationError, TaxTransferObligationIdentificationEditText obligationIdEditText, TextView recipientAccountNumberError, TextView recipientAccountNumberHeader, RecipientAccountNumberEditText recipientAccountEditText, TextView recipientNameError, RecipientNameEditText recipientNameEditText, LinearLayout fastPaymentDetails, TextView fastPaymentInfoText, LinearLayout recipientModeLayout, Button standardTransferButton, LinearLayout vatAccountLayout, TaxTransferTaxPeriodEditText taxPeriodEditText, TextView billingCycleError, TaxTransferTaxPeriodEditText taxPeriodEditText2, TaxTransferTaxPeriodEditText taxPeriodEditText3, TaxTransferTaxPeriodEditText taxPeriodEditText4, TaxTransferTaxPeriodEditText taxPeriodEditText5, Spinner taxPeriodSpinner, TaxTransferTaxPeriodEditText taxPeriodEditText6, RecipientAccountNumberEditText taxPeriodNone, LinearLayout formCodeLayout, TextView taxIdentifierError, TaxTransferTaxIdentifierEditText taxIdentifierEditText, TextView identifierTypeError, Spinner identifierTypeSpinner, TextView senderAccountBalanceText, LinearLayout senderAccountsLayout, TextView senderAccountNameText, TextView senderAccountNumberText, TextView vatAccountBalanceText, TextView vatAccountNameText, TextView vatAccountNumberText, LinearLayout progressLayout, Button submitButton, TextView transferErrorText, TextView amountError, TransferAmountEditTextWithoutPasting amountEditText, TextView senderAccountCurrencyText, TextView operationDateError, TransferOperationDateEditText operationDateEditText, TextView formCode, ScrollView scrollView) {
        // obj becomes the binding component, and 0 is the number of observable fields the base
        // class tracks, so this binding never listens for data changes itself.
        super(obj, view, 0);
        // Every field is final, so each must be assigned here exactly once; the compiler rejects a
        // missed or repeated assignment.
        this.fastPaymentsLayout = fastPaymentsLayout;
        this.generalErrorsText = generalErrorsText;
        this.fastPaymentButton = fastPaymentButton;
        this.obligationIdentificationError = obligationIdentificationError;
        this.obligationIdEditText = obligationIdEditText;
        this.recipientAccountNumberError = recipientAccountNumberError;
        this.recipientAccountNumberHeader = recipientAccountNumberHeader;
        this.recipientAccountEditText = recipientAccountEditText;
        this.recipientNameError = recipientNameError;
        this.recipientNameEditText = recipientNameEditText;
        this.fastPaymentDetails = fastPaymentDetails;
        this.fastPaymentInfoText = fastPaymentInfoText;
        this.recipientModeLayout = recipientModeLayout;
        this.standardTransferButton = standardTransferButton;
        this.vatAccountLayout = vatAccountLayout;
        this.taxPeriodEditText = taxPeriodEditText;
        this.billingCycleError = billingCycleError;
        this.taxPeriodEditText2 = taxPeriodEditText2;
        this.taxPeriodEditText3 = taxPeriodEditText3;
        this.taxPeriodEditText4 = taxPeriodEditText4;
        this.taxPeriodEditText5 = taxPeriodEditText5;
        this.taxPeriodSpinner = taxPeriodSpinner;
        this.taxPeriodEditText6 = taxPeriodEditText6;
        this.taxPeriodNone = taxPeriodNone;
        this.formCodeLayout = formCodeLayout;
        this.taxIdentifierError = taxIdentifierError;
        this.taxIdentifierEditText = taxIdentifierEditText;
        this.identifierTypeError = identifierTypeError;
        this.identifierTypeSpinner = identifierTypeSpinner;
        this.senderAccountBalanceText = senderAccountBalanceText;
        this.senderAccountsLayout = senderAccountsLayout;
        this.senderAccountNameText = senderAccountNameText;
        this.senderAccountNumberText = senderAccountNumberText;
        this.vatAccountBalanceText = vatAccountBalanceText;
        this.vatAccountNameText = vatAccountNameText;
        this.vatAccountNumberText = vatAccountNumberText;
        this.progressLayout = progressLayout;
        this.submitButton = submitButton;
        this.transferErrorText = transferErrorText;
        this.amountError = amountError;
        this.amountEditText = amountEditText;
        this.senderAccountCurrencyText = senderAccountCurrencyText;
        this.operationDateError = operationDateError;
        this.operationDateEditText = operationDateEditText;
        this.formCode = formCode;
        this.scrollView = scrollView;
    }
}
