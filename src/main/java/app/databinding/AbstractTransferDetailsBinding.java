/*
 * Gives typed access to the views of a transfer-details layout, so screen code can fill them
 * without looking each one up by id. The only logic is the constructor: it passes obj, view and a
 * count of zero to ViewDataBinding and stores each remaining argument in its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import pl.com.bravivex.mobilenet.view.component.TransferAdditionalInfoTextView;

/**
 * Holds the views of the VAT transmission confirmation layout: sender and recipient accounts, tax identifier, invoice, additional info, type, amount and date, and the confirm button. Each field is taken from the constructor argument in the same position.
 */
public abstract class AbstractTransferDetailsBinding extends ViewDataBinding {

    /**
     * A custom component rather than a plain TextView, so any methods beyond TextView are reached
     * through this type; it is kept apart from additionalInfoContainer.
     */
    @NonNull
    public final TransferAdditionalInfoTextView additionalInfoView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView infoExtra;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView invoiceIdText;
    @NonNull
    public final TextView invoiceIdExtra;
    @NonNull
    public final TextView recipientBalance;
    /**
     * recipientImage and senderImage are typed as TextView, not ImageView, so only TextView
     * methods can be used on them.
     */
    @NonNull
    public final TextView recipientImage;
    @NonNull
    public final TextView recipientName;
    @NonNull
    public final TextView senderBalance;
    @NonNull
    public final TextView senderName;
    @NonNull
    public final TextView senderImage;
    @NonNull
    public final TextView taxIdText;
    @NonNull
    public final TextView taxIdExtra;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleExtra;
    /**
     * Typed only as View, so through this field only View behaviour such as visibility can be
     * used, not text.
     */
    @NonNull
    public final View additionalInfoContainer;

    /**
     * Most of the arguments are TextViews in a fixed order. Swapping two of them still compiles
     * but puts text in the wrong view, so a subclass has to keep this order exactly.
     */
    public AbstractTransferDetailsBinding(Object obj, View view, TransferAdditionalInfoTextView additionalInfoView, TextView infoText, TextView infoExtra, Button confirmButton, TextView invoiceIdText, TextView invoiceIdExtra, TextView recipientBalance, TextView recipientImage, TextView recipientName, TextView senderBalance, TextView senderName, TextView senderImage, TextView taxIdText, TextView taxIdExtra, TextView amountText, TextView dateText, TextView titleText, TextView titleExtra, View additionalInfoContainer) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.additionalInfoView = additionalInfoView;
        this.infoText = infoText;
        this.infoExtra = infoExtra;
        this.confirmButton = confirmButton;
        this.invoiceIdText = invoiceIdText;
        this.invoiceIdExtra = invoiceIdExtra;
        this.recipientBalance = recipientBalance;
        this.recipientImage = recipientImage;
        this.recipientName = recipientName;
        this.senderBalance = senderBalance;
        this.senderName = senderName;
        this.senderImage = senderImage;
        this.taxIdText = taxIdText;
        this.taxIdExtra = taxIdExtra;
        this.amountText = amountText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.titleExtra = titleExtra;
        this.additionalInfoContainer = additionalInfoContainer;
    }
}
