/*
 * Gathers the views of a tax transfer confirmation screen into one object with typed public
 * fields. These cover the sender and VAT account texts, the recipient, the tax form, identifier,
 * period and obligation texts, the amount, date and additional-info codes, two buttons, and a
 * nested pin pad binding. The single constructor passes the binding component and root view to
 * ViewDataBinding, declaring one observed local field. It then assigns each of the 29 view
 * arguments to the final field of the same name, leaving the view set fixed for the object's life.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.TransferAdditionalInfoTextView;

/**
 * Holds the views of the tax transfer confirmation layout: sender and VAT accounts, recipient, form code, tax identifier, period, obligation, amount, date and additional info, the proceed and confirm buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class TaxTransferConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final Button proceedButton;
    /**
     * Several values come as a pair of TextViews: obligationId, formCode, taxIdentifierType,
     * taxPeriod and transferType each have a matching SecondLine field. Callers fill the two lines
     * independently, and nothing here joins or splits the text.
     */
    @NonNull
    public final TextView obligationId;
    @NonNull
    public final TextView obligationIdSecondLine;
    /**
     * pinPad is a nested PinPadFieldsBinding, so pin entry views are reached through its fields,
     * not through this class.
     */
    @NonNull
    public final PinPadFieldsBinding pinPad;
    @NonNull
    public final TextView recipientAccountNumber;
    @NonNull
    public final TextView bankName;
    @NonNull
    public final TextView recipientAccountName;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView senderAccountBalance;
    @NonNull
    public final TextView senderAccountName;
    @NonNull
    public final TextView senderAccountNumber;
    /**
     * senderVatAccountBalance and senderVatAccountNumber have their own TextViews.
     * vatAccountLayout is a separate LinearLayout, so hiding the VAT section is done through that
     * layout, not through the two texts.
     */
    @NonNull
    public final TextView senderVatAccountBalance;
    @NonNull
    public final TextView senderVatAccountNumber;
    /**
     * additionalInfoCodes is a TransferAdditionalInfoTextView, while additionalInfoCaption is only
     * a View, so its text cannot be set through this field.
     */
    @NonNull
    public final TransferAdditionalInfoTextView additionalInfoCodes;
    @NonNull
    public final View additionalInfoCaption;
    @NonNull
    public final TextView formCode;
    @NonNull
    public final TextView formCodeSecondLine;
    @NonNull
    public final TextView taxIdentifier;
    @NonNull
    public final TextView taxIdentifierType;
    @NonNull
    public final TextView taxIdentifierTypeSecondLine;
    /**
     * taxPeriodLayout is a LinearLayout separate from taxPeriod and taxPeriodSecondLine; it allows
     * the whole period row to be hidden at once.
     */
    @NonNull
    public final LinearLayout taxPeriodLayout;
    @NonNull
    public final TextView taxPeriod;
    @NonNull
    public final TextView taxPeriodSecondLine;
    @NonNull
    public final TextView transferAmount;
    @NonNull
    public final TextView executionDate;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView transferType;
    @NonNull
    public final TextView transferTypeSecondLine;
    @NonNull
    public final LinearLayout vatAccountLayout;

    /**
     * With 29 positional view arguments, many of them TextView, a misplaced argument compiles and
     * silently shows data in the wrong view. For example, formCode and formCodeSecondLine are
     * adjacent and both TextView. No argument is null-checked.
     */
    public TaxTransferConfirmationBinding(Object obj, View view, Button proceedButton, TextView obligationId, TextView obligationIdSecondLine, PinPadFieldsBinding pinPad, TextView recipientAccountNumber, TextView bankName, TextView recipientAccountName, Button confirmButton, TextView senderAccountBalance, TextView senderAccountName, TextView senderAccountNumber, TextView senderVatAccountBalance, TextView senderVatAccountNumber, TransferAdditionalInfoTextView additionalInfoCodes, View additionalInfoCaption, TextView formCode, TextView formCodeSecondLine, TextView taxIdentifier, TextView taxIdentifierType, TextView taxIdentifierTypeSecondLine, LinearLayout taxPeriodLayout, TextView taxPeriod, TextView taxPeriodSecondLine, TextView transferAmount, TextView executionDate, ScrollView scrollView, TextView transferType, TextView transferTypeSecondLine, LinearLayout vatAccountLayout) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.proceedButton = proceedButton;
        this.obligationId = obligationId;
        this.obligationIdSecondLine = obligationIdSecondLine;
        this.pinPad = pinPad;
        this.recipientAccountNumber = recipientAccountNumber;
        this.bankName = bankName;
        this.recipientAccountName = recipientAccountName;
        this.confirmButton = confirmButton;
        this.senderAccountBalance = senderAccountBalance;
        this.senderAccountName = senderAccountName;
        this.senderAccountNumber = senderAccountNumber;
        this.senderVatAccountBalance = senderVatAccountBalance;
        this.senderVatAccountNumber = senderVatAccountNumber;
        this.additionalInfoCodes = additionalInfoCodes;
        this.additionalInfoCaption = additionalInfoCaption;
        this.formCode = formCode;
        this.formCodeSecondLine = formCodeSecondLine;
        this.taxIdentifier = taxIdentifier;
        this.taxIdentifierType = taxIdentifierType;
        this.taxIdentifierTypeSecondLine = taxIdentifierTypeSecondLine;
        this.taxPeriodLayout = taxPeriodLayout;
        this.taxPeriod = taxPeriod;
        this.taxPeriodSecondLine = taxPeriodSecondLine;
        this.transferAmount = transferAmount;
        this.executionDate = executionDate;
        this.scrollView = scrollView;
        this.transferType = transferType;
        this.transferTypeSecondLine = transferTypeSecondLine;
        this.vatAccountLayout = vatAccountLayout;
    }
}
