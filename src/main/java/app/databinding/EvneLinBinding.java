/*
 * Keeps final references to every view of a tax transfer form so that form code can read the input
 * fields and write the error labels through one object. The fields whose names end in Error are
 * plain TextViews, apart from generalError, which has its own validation type. The constructor
 * forwards the binding component and the root view to ViewDataBinding with no observed local
 * fields, then stores the twenty-four views in declaration order; the class does no validation or
 * formatting itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinTaxIdentifierEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferInvoiceNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTaxAdditionalInfoEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;

/**
 * Holds the views of the VAT transmission form: sender and recipient accounts, tax identifier, invoice number, additional info, amount and execution date fields with their error labels, the send button and the loading overlay. Each field is taken from the constructor argument in the same position.
 */
public abstract class EvneLinBinding extends ViewDataBinding {

    @NonNull
    public final TransferExecutionDateEditText executionDate;
    @NonNull
    public final TransferValidationGeneralErrorsTextView generalError;
    @NonNull
    public final TextView recipientAccountName;
    @NonNull
    public final TextView recipientAccountNumber;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TransferAmountEditTextWithoutPasting amount;
    @NonNull
    public final TextView transferTypeError;
    /**
     * Declared as an invoice number edit text although the field is named transferType, so callers
     * get that type's methods; its error label is the transferTypeError field just above.
     */
    @NonNull
    public final TransferInvoiceNumberEditText transferType;
    @NonNull
    public final TextView additionalInfoError;
    @NonNull
    public final TransferTaxAdditionalInfoEditText additionalInfo;
    @NonNull
    public final TextView taxIdentifierError;
    @NonNull
    public final EvneLinTaxIdentifierEditText taxIdentifier;
    /**
     * The amount has two plain TextView labels, amountServerError and amountError, declared side
     * by side; the constructor takes them in the same order, so swapping those arguments compiles
     * and silently exchanges the labels.
     */
    @NonNull
    public final TextView amountServerError;
    @NonNull
    public final TextView amountError;
    @NonNull
    public final TextView senderAccountCurrency;
    @NonNull
    public final TextView executionDateError;
    @NonNull
    public final TextView recipientPlaceholder;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView senderAccountBalance;
    @NonNull
    public final TextView senderAccountName;
    @NonNull
    public final TextView senderAccountNumber;
    @NonNull
    public final LinearLayout recipientAccountLayout;
    @NonNull
    public final LinearLayout senderAccountLayout;
    /**
     * Last of the twenty-four views. Adding a view means adding a field, a parameter at the
     * matching position and an assignment, or the field list and the constructor drift apart.
     */
    @NonNull
    public final LinearLayout loadingBackground;

    /**
     * With 2 leading arguments and 24 views the constructor takes 26 parameters; 13 of the views
     * are plain TextView, so the compiler catches almost no misordering among them.
     */
    public EvneLinBinding(Object obj, View view, TransferExecutionDateEditText executionDate, TransferValidationGeneralErrorsTextView generalError, TextView recipientAccountName, TextView recipientAccountNumber, Button confirmButton, TransferAmountEditTextWithoutPasting amount, TextView transferTypeError, TransferInvoiceNumberEditText transferType, TextView additionalInfoError, TransferTaxAdditionalInfoEditText additionalInfo, TextView taxIdentifierError, EvneLinTaxIdentifierEditText taxIdentifier, TextView amountServerError, TextView amountError, TextView senderAccountCurrency, TextView executionDateError, TextView recipientPlaceholder, ScrollView scrollView, TextView senderAccountBalance, TextView senderAccountName, TextView senderAccountNumber, LinearLayout recipientAccountLayout, LinearLayout senderAccountLayout, LinearLayout loadingBackground) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.executionDate = executionDate;
        this.generalError = generalError;
        this.recipientAccountName = recipientAccountName;
        this.recipientAccountNumber = recipientAccountNumber;
        this.confirmButton = confirmButton;
        this.amount = amount;
        this.transferTypeError = transferTypeError;
        this.transferType = transferType;
        this.additionalInfoError = additionalInfoError;
        this.additionalInfo = additionalInfo;
        this.taxIdentifierError = taxIdentifierError;
        this.taxIdentifier = taxIdentifier;
        this.amountServerError = amountServerError;
        this.amountError = amountError;
        this.senderAccountCurrency = senderAccountCurrency;
        this.executionDateError = executionDateError;
        this.recipientPlaceholder = recipientPlaceholder;
        this.scrollView = scrollView;
        this.senderAccountBalance = senderAccountBalance;
        this.senderAccountName = senderAccountName;
        this.senderAccountNumber = senderAccountNumber;
        this.recipientAccountLayout = recipientAccountLayout;
        this.senderAccountLayout = senderAccountLayout;
        this.loadingBackground = loadingBackground;
    }
}
