package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the BLIK P2P request confirmation layout: the requester account, the payer name and phone, the title, the amount and the send button. Each field is taken from the constructor argument in the same position.
 */
public abstract class P2prRequestBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView descriptionMoreView;
    @NonNull
    public final TextView payerNameView;
    @NonNull
    public final TextView payerPhoneView;
    @NonNull
    public final TextView requesterBalanceView;
    @NonNull
    public final TextView requesterAccountNameView;
    @NonNull
    public final TextView requesterAccountNumberView;
    @NonNull
    public final Button confirmButton;

    public P2prRequestBaseBinding(Object obj, View view, TextView amountView, TextView descriptionView, TextView descriptionMoreView, TextView payerNameView, TextView payerPhoneView, TextView requesterBalanceView, TextView requesterAccountNameView, TextView requesterAccountNumberView, Button confirmButton) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.amountView = amountView;
        this.descriptionView = descriptionView;
        this.descriptionMoreView = descriptionMoreView;
        this.payerNameView = payerNameView;
        this.payerPhoneView = payerPhoneView;
        this.requesterBalanceView = requesterBalanceView;
        this.requesterAccountNameView = requesterAccountNameView;
        this.requesterAccountNumberView = requesterAccountNumberView;
        this.confirmButton = confirmButton;
    }
}
