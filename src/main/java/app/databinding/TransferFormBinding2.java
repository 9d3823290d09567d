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

/**
 * Base type holding the transfer form's views. Nothing here changes them after the constructor.
 */
public abstract class TransferFormBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView labelDescription;
    @NonNull
    public final TextView labelPhone;
    @NonNull
    public final TextView labelRecipientAccount;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final TextView accountLabelView;
    @NonNull
    public final TextView labelOperatorName;
    @NonNull
    public final TextView labelVatAmount;
    @NonNull
    public final TextView labelTransferType;
    @NonNull
    public final TextView labelTransferAmount;
    @NonNull
    public final EvneLinGrossAmountEditText grossAmountField;
    @NonNull
    public final EvneLinVatAmountEditText vatAmountField;
    @NonNull
    public final EvneLinNetAmountTextView netAmountView;
    @NonNull
    public final TextView labelRecipientName;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TransferValidationGeneralErrorsTextView generalErrorsView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final TextView labelPaymentType;
    @NonNull
    public final TextView labelVatInvoice;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView labelExecutionDate;
    @NonNull
    public final TextView labelNetCaption;
    @NonNull
    public final TextView labelTaxAmount;
    @NonNull
    public final SwitchColored vatSwitch;
    @NonNull
    public final TransferInvoiceNumberEditText invoiceNumberField;
    @NonNull
    public final TextView labelNetAmount;
    @NonNull
    public final TransferTaxAdditionalInfoEditText additionalInfoField;
    @NonNull
    public final TextView labelVatAmountCaption;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TransferExecutionDateEditText executionDateField;
    @NonNull
    public final TextView labelDeliveryMode;
    @NonNull
    public final TextView labelGrossCaption;
    @NonNull
    public final RecipientAccountNumberEditText recipientAccountNumberField;
    @NonNull
    public final RecipientNameEditText recipientNameField;
    @NonNull
    public final TextView labelTaxIdentifier;
    @NonNull
    public final EvneLinTaxIdentifierEditText taxIdentifierField;

    /**
     * Parameter order is positional and differs from the field order above. Many neighbours share
     * a type, such as labelNetAmount, labelTaxAmount and labelVatAmount, the run from
     * labelDescription to labelTransferAmount, and leftLayout with rightLayout. A swap still
     * compiles but binds the wrong view.
     */
    public TransferFormBinding2(final Object bindingComponent, final View root,
            final TransferValidationGeneralErrorsTextView generalErrorsView,
            final TextView titleView,
            final TextView subtitleView,
            final TextView accountLabelView,
            final EvneLinGrossAmountEditText grossAmountField,
            final TextView labelNetAmount,
            final TextView labelTaxAmount,
            final TextView labelVatAmount,
            final EvneLinNetAmountTextView netAmountView,
            final TextView labelRecipientAccount,
            final RecipientAccountNumberEditText recipientAccountNumberField,
            final TextView labelRecipientName,
            final RecipientNameEditText recipientNameField,
            final TextView labelTaxIdentifier,
            final EvneLinTaxIdentifierEditText taxIdentifierField,
            final Button submitButton,
            final LinearLayout categoryLayout,
            final TextView labelExecutionDate,
            final TransferExecutionDateEditText executionDateField,
            final ScrollView scrollView,
            final TextView labelDescription,
            final TextView labelPhone,
            final TextView labelOperatorName,
            final TextView labelTransferType,
            final TextView labelDeliveryMode,
            final TextView labelTransferAmount,
            final LinearLayout detailsLayout,
            final TextView labelPaymentType,
            final TransferTaxAdditionalInfoEditText additionalInfoField,
            final TextView labelVatInvoice,
            final TextView labelVatAmountCaption,
            final TextView labelNetCaption,
            final EvneLinVatAmountEditText vatAmountField,
            final TextView labelGrossCaption,
            final TransferInvoiceNumberEditText invoiceNumberField,
            final LinearLayout leftLayout,
            final LinearLayout rightLayout,
            final SwitchColored vatSwitch) {
        // Zero observed fields, so no included binding is tracked and nothing here forwards
        // rebinds or lifecycle owners.
        super(bindingComponent, root, 0);
        // Values are stored as given; @NonNull is not checked at run time here.
        this.generalErrorsView = generalErrorsView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.accountLabelView = accountLabelView;
        this.grossAmountField = grossAmountField;
        this.labelNetAmount = labelNetAmount;
        this.labelTaxAmount = labelTaxAmount;
        this.labelVatAmount = labelVatAmount;
        this.netAmountView = netAmountView;
        this.labelRecipientAccount = labelRecipientAccount;
        this.recipientAccountNumberField = recipientAccountNumberField;
        this.labelRecipientName = labelRecipientName;
        this.recipientNameField = recipientNameField;
        this.labelTaxIdentifier = labelTaxIdentifier;
        this.taxIdentifierField = taxIdentifierField;
        this.submitButton = submitButton;
        this.categoryLayout = categoryLayout;
        this.labelExecutionDate = labelExecutionDate;
        this.executionDateField = executionDateField;
        this.scrollView = scrollView;
        this.labelDescription = labelDescription;
        this.labelPhone = labelPhone;
        this.labelOperatorName = labelOperatorName;
        this.labelTransferType = labelTransferType;
        this.labelDeliveryMode = labelDeliveryMode;
        this.labelTransferAmount = labelTransferAmount;
        this.detailsLayout = detailsLayout;
        this.labelPaymentType = labelPaymentType;
        this.additionalInfoField = additionalInfoField;
        this.labelVatInvoice = labelVatInvoice;
        this.labelVatAmountCaption = labelVatAmountCaption;
        this.labelNetCaption = labelNetCaption;
        this.vatAmountField = vatAmountField;
        this.labelGrossCaption = labelGrossCaption;
        this.invoiceNumberField = invoiceNumberField;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.vatSwitch = vatSwitch;
    }
}
