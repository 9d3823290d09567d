/*
 * Gathers the views of a transfer confirmation screen into one object, so calling code reaches
 * them through typed public fields instead of looking each one up. The single constructor hands
 * the binding component and root view to ViewDataBinding, declaring one observed local field. It
 * then stores each of the 18 view arguments, by reference, in the final field of the same name.
 * The set of views is therefore fixed for the object's life, and the fields are only read after
 * construction.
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
 * Holds the views of the BLIK P2P transfer confirmation layout: sender account, recipient name and phone, title, type, amount, date and additional info, the confirm and send buttons and the included pin pad. Each field is taken from the constructor argument in the same position.
 */
public abstract class P2pTransferBindingBase extends ViewDataBinding {

    /**
     * pinLine and additionalInfoLabel are typed only as View, so callers can change their
     * visibility or layout but get no text methods from these fields.
     */
    @NonNull
    public final View pinLine;
    @NonNull
    public final TransferAdditionalInfoTextView additionalInfo;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView recipientName;
    @NonNull
    public final TextView recipientPhone;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final TextView senderBalance;
    @NonNull
    public final TextView senderAccountName;
    @NonNull
    public final TextView senderAccountNumber;
    @NonNull
    public final TextView transferAmount;
    @NonNull
    public final TextView executionDate;
    @NonNull
    public final TextView transferTitle;
    /**
     * transferTitle and transferTitleOverflow are separate TextViews, as are transferType and
     * transferTypeOverflow; setting text on one leaves its companion untouched, so callers must
     * fill both.
     */
    @NonNull
    public final TextView transferTitleOverflow;
    @NonNull
    public final TextView transferType;
    @NonNull
    public final TextView transferTypeOverflow;
    @NonNull
    public final View additionalInfoLabel;
    /**
     * pinPad holds a nested PinPadBinding rather than a View, so the pin pad's own views are
     * reached through that binding's fields, not through this class.
     */
    @NonNull
    public final PinPadBinding pinPad;
    @NonNull
    public final ScrollView scrollView;

    public P2pTransferBindingBase(Object obj, View view, View pinLine, TransferAdditionalInfoTextView additionalInfo, Button confirmButton, TextView recipientName, TextView recipientPhone, Button sendButton, TextView senderBalance, TextView senderAccountName, TextView senderAccountNumber, TextView transferAmount, TextView executionDate, TextView transferTitle, TextView transferTitleOverflow, TextView transferType, TextView transferTypeOverflow, View additionalInfoLabel, PinPadBinding pinPad, ScrollView scrollView) {
        // 1: the included pin pad binding is the one observed field.
        super(obj, view, 1);
        this.pinLine = pinLine;
        this.additionalInfo = additionalInfo;
        this.confirmButton = confirmButton;
        this.recipientName = recipientName;
        this.recipientPhone = recipientPhone;
        this.sendButton = sendButton;
        this.senderBalance = senderBalance;
        this.senderAccountName = senderAccountName;
        this.senderAccountNumber = senderAccountNumber;
        this.transferAmount = transferAmount;
        this.executionDate = executionDate;
        this.transferTitle = transferTitle;
        this.transferTitleOverflow = transferTitleOverflow;
        this.transferType = transferType;
        this.transferTypeOverflow = transferTypeOverflow;
        this.additionalInfoLabel = additionalInfoLabel;
        this.pinPad = pinPad;
        this.scrollView = scrollView;
    }
}
