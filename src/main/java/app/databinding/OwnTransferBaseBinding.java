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
 * Holds the views of the transfer form. Each field is final and is taken from the constructor
 * argument in the same position.
 */
public abstract class OwnTransferBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout senderAccountLayout;
    @NonNull
    public final TransferValidationGeneralErrorsTextView generalErrorsText;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final TextView senderAccountHeader;
    @NonNull
    public final TaxTransferObligationIdentificationEditText obligationIdEditText;
    @NonNull
    public final TextView titleHeader;
    @NonNull
    public final TextView recipientHeader;
    @NonNull
    public final RecipientAccountNumberEditText recipientAccountEditText;
    @NonNull
    public final TextView recipientNameHeader;
    @NonNull
    public final RecipientNameEditText recipientNameEditText;
    @NonNull
    public final LinearLayout recipientLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final LinearLayout taxPeriodLayout;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText;
    @NonNull
    public final TextView taxPeriodHeader;
    /**
     * taxPeriodEditText through taxPeriodEditText6 share one type and differ only by argument
     * position, so swapping two of them still compiles.
     */
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText2;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText3;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText4;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText5;
    /**
     * taxPeriodSpinner is argument 22, between the fifth and sixth tax period fields.
     */
    @NonNull
    public final Spinner taxPeriodSpinner;
    @NonNull
    public final TaxTransferTaxPeriodEditText taxPeriodEditText6;
    /**
     * Same type as recipientAccountEditText. The two are told apart only by argument position: 8
     * and 24.
     */
    @NonNull
    public final RecipientAccountNumberEditText recipientAccountEditText2;
    @NonNull
    public final LinearLayout ownRecipientLayout;
    @NonNull
    public final TextView ownRecipientHeader;
    @NonNull
    public final TaxTransferTaxIdentifierEditText taxIdentifierEditText;
    @NonNull
    public final TextView taxIdentifierHeader;
    /**
     * taxFormSpinner is argument 29, the only other Spinner, so it can be confused with
     * taxPeriodSpinner without a compile error.
     */
    @NonNull
    public final Spinner taxFormSpinner;
    @NonNull
    public final TextView taxFormHeader;
    @NonNull
    public final LinearLayout amountLayout;
    @NonNull
    public final TextView amountHeader;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView backendErrorText;
    @NonNull
    public final TextView dateHeader;
    @NonNull
    public final LinearLayout ownDateLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView dateErrorText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TransferAmountEditTextWithoutPasting amountEditText;
    /**
     * These two are separate from errorText and backendErrorText above, although all four are
     * TextViews. They come from arguments 42 and 43, not 34 and 35.
     */
    @NonNull
    public final TextView amountErrorText;
    @NonNull
    public final TextView amountBackendErrorText;
    @NonNull
    public final TransferOperationDateEditText operationDateEditText;
    @NonNull
    public final TextView operationDateHeader;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Forty-six view arguments are assigned by position, after obj and view. Runs of the same
     * type, such as amountHeader through backendErrorText, accept a swapped pair without any
     * error.
     */
    public OwnTransferBaseBinding(Object obj, View view, LinearLayout senderAccountLayout, TransferValidationGeneralErrorsTextView generalErrorsText, Button sendButton, TextView senderAccountHeader, TaxTransferObligationIdentificationEditText obligationIdEditText, TextView titleHeader, TextView recipientHeader, RecipientAccountNumberEditText recipientAccountEditText, TextView recipientNameHeader, RecipientNameEditText recipientNameEditText, LinearLayout recipientLayout, TextView amountText, LinearLayout titleLayout, Button secondaryButton, LinearLayout taxPeriodLayout, TaxTransferTaxPeriodEditText taxPeriodEditText, TextView taxPeriodHeader, TaxTransferTaxPeriodEditText taxPeriodEditText2, TaxTransferTaxPeriodEditText taxPeriodEditText3, TaxTransferTaxPeriodEditText taxPeriodEditText4, TaxTransferTaxPeriodEditText taxPeriodEditText5, Spinner taxPeriodSpinner, TaxTransferTaxPeriodEditText taxPeriodEditText6, RecipientAccountNumberEditText recipientAccountEditText2, LinearLayout ownRecipientLayout, TextView ownRecipientHeader, TaxTransferTaxIdentifierEditText taxIdentifierEditText, TextView taxIdentifierHeader, Spinner taxFormSpinner, TextView taxFormHeader, LinearLayout amountLayout, TextView amountHeader, TextView currencyText, TextView errorText, TextView backendErrorText, TextView dateHeader, LinearLayout ownDateLayout, Button cancelButton, TextView dateErrorText, TextView dateText, TransferAmountEditTextWithoutPasting amountEditText, TextView amountErrorText, TextView amountBackendErrorText, TransferOperationDateEditText operationDateEditText, TextView operationDateHeader, ScrollView scrollView) {
        // 0 means the form tracks no observable local fields.
        super(obj, view, 0);
        this.senderAccountLayout = senderAccountLayout;
        this.generalErrorsText = generalErrorsText;
        this.sendButton = sendButton;
        this.senderAccountHeader = senderAccountHeader;
        this.obligationIdEditText = obligationIdEditText;
        this.titleHeader = titleHeader;
        this.recipientHeader = recipientHeader;
        this.recipientAccountEditText = recipientAccountEditText;
        this.recipientNameHeader = recipientNameHeader;
        this.recipientNameEditText = recipientNameEditText;
        this.recipientLayout = recipientLayout;
        this.amountText = amountText;
        this.titleLayout = titleLayout;
        this.secondaryButton = secondaryButton;
        this.taxPeriodLayout = taxPeriodLayout;
        this.taxPeriodEditText = taxPeriodEditText;
        this.taxPeriodHeader = taxPeriodHeader;
        this.taxPeriodEditText2 = taxPeriodEditText2;
        this.taxPeriodEditText3 = taxPeriodEditText3;
        this.taxPeriodEditText4 = taxPeriodEditText4;
        this.taxPeriodEditText5 = taxPeriodEditText5;
        this.taxPeriodSpinner = taxPeriodSpinner;
        this.taxPeriodEditText6 = taxPeriodEditText6;
        this.recipientAccountEditText2 = recipientAccountEditText2;
        this.ownRecipientLayout = ownRecipientLayout;
        this.ownRecipientHeader = ownRecipientHeader;
        this.taxIdentifierEditText = taxIdentifierEditText;
        this.taxIdentifierHeader = taxIdentifierHeader;
        this.taxFormSpinner = taxFormSpinner;
        this.taxFormHeader = taxFormHeader;
        this.amountLayout = amountLayout;
        this.amountHeader = amountHeader;
        this.currencyText = currencyText;
        this.errorText = errorText;
        this.backendErrorText = backendErrorText;
        this.dateHeader = dateHeader;
        this.ownDateLayout = ownDateLayout;
        this.cancelButton = cancelButton;
        this.dateErrorText = dateErrorText;
        this.dateText = dateText;
        this.amountEditText = amountEditText;
        this.amountErrorText = amountErrorText;
        this.amountBackendErrorText = amountBackendErrorText;
        this.operationDateEditText = operationDateEditText;
        this.operationDateHeader = operationDateHeader;
        this.scrollView = scrollView;
    }
}
