/*
 * Gathers the views of a payment-request action screen into one object with typed public fields.
 * These cover the counterparty, the amount, description, status and expiry texts, and a
 * decline-reason input with its error text, a reject switch and an action button. The single
 * constructor passes the binding component and root view to ViewDataBinding with no observed local
 * fields. It then stores each of the 19 view arguments in the final field of the same name, so the
 * view set never changes after construction.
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
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferDeclineReasonEditText;

/**
 * Holds the views of the BLIK P2P request action confirmation layout: the requester or payer, title, amount, status and expiry, the decline reason field, the reject-and-block switch and the action button. Each field is taken from the constructor argument in the same position.
 */
public abstract class P2prConfirmationBindingBase extends ViewDataBinding {

    /**
     * rejectSwitchLayout is a LinearLayout kept apart from rejectSwitch, a SwitchColored. Hiding
     * the layout and reading the switch state are separate operations on separate fields.
     */
    @NonNull
    public final LinearLayout rejectSwitchLayout;
    @NonNull
    public final SwitchColored rejectSwitch;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView declineReasonError;
    /**
     * declineReasonEditText is a TransferDeclineReasonEditText rather than a plain EditText. Its
     * error message has its own TextView, declineReasonError, and its own LinearLayout,
     * declineReasonLayout, which callers must update separately.
     */
    @NonNull
    public final TransferDeclineReasonEditText declineReasonEditText;
    @NonNull
    public final LinearLayout declineReasonLayout;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView descriptionView;
    /**
     * descriptionView and descriptionMoreView are two TextViews for one description, so long text
     * has to be split across them by the caller.
     */
    @NonNull
    public final TextView descriptionMoreView;
    @NonNull
    public final TextView expirationDateView;
    @NonNull
    public final TextView contactsInfoView;
    /**
     * counterpartyLabelView, counterpartyNameView and counterpartyPhoneView are three TextViews.
     * The label is separate from the name, so it can be set independently of who the counterparty
     * is.
     */
    @NonNull
    public final TextView counterpartyLabelView;
    @NonNull
    public final TextView counterpartyNameView;
    @NonNull
    public final TextView counterpartyPhoneView;
    @NonNull
    public final TextView requesterVerifiedView;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout expirationDateLayout;

    /**
     * The arguments are positional and mostly TextView or LinearLayout, so a reordering compiles
     * but binds views to the wrong fields. Nothing is null-checked before being stored.
     */
    public P2prConfirmationBindingBase(Object obj, View view, LinearLayout rejectSwitchLayout, SwitchColored rejectSwitch, Button actionButton, TextView declineReasonError, TransferDeclineReasonEditText declineReasonEditText, LinearLayout declineReasonLayout, TextView amountView, TextView statusView, TextView descriptionView, TextView descriptionMoreView, TextView expirationDateView, TextView contactsInfoView, TextView counterpartyLabelView, TextView counterpartyNameView, TextView counterpartyPhoneView, TextView requesterVerifiedView, LinearLayout statusLayout, ScrollView scrollView, LinearLayout expirationDateLayout) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.rejectSwitchLayout = rejectSwitchLayout;
        this.rejectSwitch = rejectSwitch;
        this.actionButton = actionButton;
        this.declineReasonError = declineReasonError;
        this.declineReasonEditText = declineReasonEditText;
        this.declineReasonLayout = declineReasonLayout;
        this.amountView = amountView;
        this.statusView = statusView;
        this.descriptionView = descriptionView;
        this.descriptionMoreView = descriptionMoreView;
        this.expirationDateView = expirationDateView;
        this.contactsInfoView = contactsInfoView;
        this.counterpartyLabelView = counterpartyLabelView;
        this.counterpartyNameView = counterpartyNameView;
        this.counterpartyPhoneView = counterpartyPhoneView;
        this.requesterVerifiedView = requesterVerifiedView;
        this.statusLayout = statusLayout;
        this.scrollView = scrollView;
        this.expirationDateLayout = expirationDateLayout;
    }
}
