/*
 * Holds final references to every view of a transfer form. These are the sender and vat account
 * summaries, recipient and tax fields with their error labels, three amount rows, a whitelist
 * switch row, loading and recipients layouts, and a submit button. Each amount row pairs an input
 * or display with a currency label, a local error and a backend error. The concrete subclass
 * resolves the views and hands them over in one positional constructor, which sets each of the 38
 * fields exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientAccountNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferExecutionDateEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferInvoiceNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTaxAdditionalInfoEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferValidationGeneralErrorsTextView;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinGrossAmountEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinTaxIdentifierEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinVatAmountEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.textView.impl.EvneLinNetAmountTextView;

public abstract class TransferFormBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout showRecipientsLayout;
    @NonNull
    public final TextView senderAccountBalance;
    @NonNull
    public final TextView senderAccountName;
    @NonNull
    public final TextView recipientAccountNumberError;
    /**
     * This is one of four plain LinearLayouts, together with showRecipientsLayout,
     * senderAccountLayout and whitelistLayout. They are told apart only by their position among
     * the constructor parameters, even where they are not neighbours.
     */
    @NonNull
    public final LinearLayout loadingLayout;
    /**
     * Each amount row (gross, net, vat) has two error labels, one ending in Error and one in
     * BackendError. Both are plain TextViews, so the compiler cannot catch one being passed for
     * the other.
     */
    @NonNull
    public final TextView grossAmountError;
    @NonNull
    public final TextView senderAccountNumber;
    @NonNull
    public final TextView netAmountError;
    @NonNull
    public final TextView vatAccountBalance;
    @NonNull
    public final TextView vatAccountNumber;
    @NonNull
    public final EvneLinGrossAmountEditText grossAmountField;
    @NonNull
    public final EvneLinVatAmountEditText vatAmountField;
    /**
     * Net is held by a type from the textView package, while gross and vat use types from the
     * edit_text package.
     */
    @NonNull
    public final EvneLinNetAmountTextView netAmountView;
    @NonNull
    public final TextView recipientNameError;
    /**
     * This is the only ScrollView, so no other argument shares its type.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Form-wide errors have their own view type, separate from the per-field error TextViews.
     */
    @NonNull
    public final TransferValidationGeneralErrorsTextView generalErrorsView;
    @NonNull
    public final TextView grossAmountBackendError;
    @NonNull
    public final LinearLayout senderAccountLayout;
    @NonNull
    public final TextView additionalInfoError;
    @NonNull
    public final TextView vatAmountBackendError;
    @NonNull
    public final TextView grossAmountCurrency;
    /**
     * Every validating input has a sibling error TextView with the Error suffix: recipient account
     * number, recipient name, tax identifier, execution date, additional info and invoice number.
     * Adding an input means adding both a field and a parameter for each.
     */
    @NonNull
    public final TextView executionDateError;
    @NonNull
    public final TextView vatAmountError;
    @NonNull
    public final TextView netAmountCurrency;
    @NonNull
    public final SwitchColored whitelistSwitch;
    @NonNull
    public final TransferInvoiceNumberEditText invoiceNumberField;
    @NonNull
    public final TextView netAmountBackendError;
    @NonNull
    public final TransferTaxAdditionalInfoEditText additionalInfoField;
    @NonNull
    public final TextView vatAmountCurrency;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout whitelistLayout;
    @NonNull
    public final TransferExecutionDateEditText executionDateField;
    @NonNull
    public final TextView vatAccountName;
    @NonNull
    public final TextView invoiceNumberError;
    /**
     * Each validating input has its own class, so unlike the error labels, these inputs cannot be
     * swapped by a misplaced argument without a compile error.
     */
    @NonNull
    public final RecipientAccountNumberEditText recipientAccountNumberField;
    @NonNull
    public final RecipientNameEditText recipientNameField;
    @NonNull
    public final TextView taxIdentifierError;
    @NonNull
    public final EvneLinTaxIdentifierEditText taxIdentifierField;

    /**
     * Parameter order is positional and differs from the field order above. Many neighbours share
     * a type, such as netAmountBackendError, netAmountCurrency and netAmountError, the run from
     * senderAccountBalance to vatAccountNumber, and loadingLayout with whitelistLayout. A swap still
     * compiles but binds the wrong view.
     */
    public TransferFormBinding2(final Object bindingComponent, final View root,
            final TransferValidationGeneralErrorsTextView generalErrorsView,
            final TextView grossAmountBackendError,
            final TextView grossAmountCurrency,
            final TextView grossAmountError,
            final EvneLinGrossAmountEditText grossAmountField,
            final TextView netAmountBackendError,
            final TextView netAmountCurrency,
            final TextView netAmountError,
            final EvneLinNetAmountTextView netAmountView,
            final TextView recipientAccountNumberError,
            final RecipientAccountNumberEditText recipientAccountNumberField,
            final TextView recipientNameError,
            final RecipientNameEditText recipientNameField,
            final TextView taxIdentifierError,
            final EvneLinTaxIdentifierEditText taxIdentifierField,
            final Button submitButton,
            final LinearLayout senderAccountLayout,
            final TextView executionDateError,
            final TransferExecutionDateEditText executionDateField,
            final ScrollView scrollView,
            final TextView senderAccountBalance,
            final TextView senderAccountName,
            final TextView senderAccountNumber,
            final TextView vatAccountBalance,
            final TextView vatAccountName,
            final TextView vatAccountNumber,
            final LinearLayout showRecipientsLayout,
            final TextView additionalInfoError,
            final TransferTaxAdditionalInfoEditText additionalInfoField,
            final TextView vatAmountBackendError,
            final TextView vatAmountCurrency,
            final TextView vatAmountError,
            final EvneLinVatAmountEditText vatAmountField,
            final TextView invoiceNumberError,
            final TransferInvoiceNumberEditText invoiceNumberField,
            final LinearLayout loadingLayout,
            final LinearLayout whitelistLayout,
            final SwitchColored whitelistSwitch) {
        // Zero local fields: this layout observes no objects, so nothing here triggers a rebind on
        // a data change.
        super(bindingComponent, root, 0);
        // Each parameter is stored in the field of the same name, so the order of these
        // assignments does not matter; only the argument order of the caller does.
        this.generalErrorsView = generalErrorsView;
        this.grossAmountBackendError = grossAmountBackendError;
        this.grossAmountCurrency = grossAmountCurrency;
        this.grossAmountError = grossAmountError;
        this.grossAmountField = grossAmountField;
        this.netAmountBackendError = netAmountBackendError;
        this.netAmountCurrency = netAmountCurrency;
        this.netAmountError = netAmountError;
        this.netAmountView = netAmountView;
        this.recipientAccountNumberError = recipientAccountNumberError;
        this.recipientAccountNumberField = recipientAccountNumberField;
        this.recipientNameError = recipientNameError;
        this.recipientNameField = recipientNameField;
        this.taxIdentifierError = taxIdentifierError;
        this.taxIdentifierField = taxIdentifierField;
        this.submitButton = submitButton;
        this.senderAccountLayout = senderAccountLayout;
        this.executionDateError = executionDateError;
        this.executionDateField = executionDateField;
        this.scrollView = scrollView;
        this.senderAccountBalance = senderAccountBalance;
        this.senderAccountName = senderAccountName;
        this.senderAccountNumber = senderAccountNumber;
        this.vatAccountBalance = vatAccountBalance;
        this.vatAccountName = vatAccountName;
        this.vatAccountNumber = vatAccountNumber;
        this.showRecipientsLayout = showRecipientsLayout;
        this.additionalInfoError = additionalInfoError;
        this.additionalInfoField = additionalInfoField;
        this.vatAmountBackendError = vatAmountBackendError;
        this.vatAmountCurrency = vatAmountCurrency;
        this.vatAmountError = vatAmountError;
        this.vatAmountField = vatAmountField;
        this.invoiceNumberError = invoiceNumberError;
        this.invoiceNumberField = invoiceNumberField;
        this.loadingLayout = loadingLayout;
        this.whitelistLayout = whitelistLayout;
        this.whitelistSwitch = whitelistSwitch;
    }
}
