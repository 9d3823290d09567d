/*
 * Keeps typed, final references to every view of a VAT transfer confirmation layout, so screen
 * code can fill the views and react to them without lookups. A concrete subclass hands the views
 * to the constructor, which stores them one by one and passes the root and the count of observed
 * local fields to ViewDataBinding. Unlike the other two confirmation bindings, the pin pad here is
 * a PinPadBinding, not a PinPadFieldsBinding, so code written for one pad type does not fit the
 * other.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.TransferAdditionalInfoTextView;

/**
 * Holds the views of the VAT transfer confirmation layout: sender and VAT accounts, recipient and bank, tax identification number, invoice, amounts, date and additional info, the confirm and send buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class TransferDetailBinding extends ViewDataBinding {

    /**
     * confirmButton and submitButton are held separately; which one acts, and when, is left to the
     * code that uses the binding.
     */
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView whiteListStatusInfo;
    @NonNull
    public final PinPadBinding pinPad;
    @NonNull
    public final TextView recipientAccountNumber;
    @NonNull
    public final TextView recipientBankName;
    @NonNull
    public final TextView recipientAccountName;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView senderAccountBalance;
    @NonNull
    public final TextView senderAccountName;
    @NonNull
    public final TextView senderAccountNumber;
    @NonNull
    public final TextView senderVatAccountBalance;
    @NonNull
    public final TextView senderVatAccountNumber;
    @NonNull
    public final TextView executionDate;
    @NonNull
    public final ScrollView scrollView;
    /**
     * additionalInfo is a plain TextView, while additionalInfoCodes below has the custom view
     * type. additionalInfoCodesLabel is only a View, so it is limited to View methods.
     */
    @NonNull
    public final TextView additionalInfo;
    @NonNull
    public final TextView invoiceIdentifier;
    @NonNull
    public final TextView taxIdentificationNumber;
    @NonNull
    public final TransferAdditionalInfoTextView additionalInfoCodes;
    @NonNull
    public final View additionalInfoCodesLabel;
    /**
     * amount, netAmount and vatAmount are three separate text views. Nothing here ties their
     * values together, so any figures shown must be set consistently by the caller.
     */
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView netAmount;
    @NonNull
    public final TextView vatAmount;

    /**
     * The parameter order differs from TransferConfirmationBindingBase, even for shared names such
     * as confirmButton, so argument lists cannot be copied from one constructor call to the other.
     */
    public TransferDetailBinding(Object obj, View view, Button confirmButton, TextView whiteListStatusInfo, PinPadBinding pinPad, TextView recipientAccountNumber, TextView recipientBankName, TextView recipientAccountName, Button submitButton, TextView senderAccountBalance, TextView senderAccountName, TextView senderAccountNumber, TextView senderVatAccountBalance, TextView senderVatAccountNumber, TextView executionDate, ScrollView scrollView, TextView additionalInfo, TextView invoiceIdentifier, TextView taxIdentificationNumber, TransferAdditionalInfoTextView additionalInfoCodes, View additionalInfoCodesLabel, TextView amount, TextView netAmount, TextView vatAmount) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.confirmButton = confirmButton;
        this.whiteListStatusInfo = whiteListStatusInfo;
        this.pinPad = pinPad;
        this.recipientAccountNumber = recipientAccountNumber;
        this.recipientBankName = recipientBankName;
        this.recipientAccountName = recipientAccountName;
        this.submitButton = submitButton;
        this.senderAccountBalance = senderAccountBalance;
        this.senderAccountName = senderAccountName;
        this.senderAccountNumber = senderAccountNumber;
        this.senderVatAccountBalance = senderVatAccountBalance;
        this.senderVatAccountNumber = senderVatAccountNumber;
        this.executionDate = executionDate;
        this.scrollView = scrollView;
        this.additionalInfo = additionalInfo;
        this.invoiceIdentifier = invoiceIdentifier;
        this.taxIdentificationNumber = taxIdentificationNumber;
        this.additionalInfoCodes = additionalInfoCodes;
        this.additionalInfoCodesLabel = additionalInfoCodesLabel;
        this.amount = amount;
        this.netAmount = netAmount;
        this.vatAmount = vatAmount;
    }
}
