/*
 * Gathers the views of a payment-request details screen into one object with typed public fields.
 * These cover the requester header, name, phone and flags, the amount, status, texts and expiry, a
 * reason block, and three buttons: perform, rejectButton and cancel. The single constructor passes
 * the binding component and root view to ViewDataBinding with no observed local fields. It then
 * assigns each of the 19 view arguments to the final field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the BLIK P2P request details layout: the requester or payer, title, amount, status, expiry and decline reason, and the perform, reject and cancel buttons. Each field is taken from the constructor argument in the same position.
 */
public abstract class P2prRequestDetailsBindingBase extends ViewDataBinding {

    /**
     * guideLineLayout is typed ScrollView, so scrolling calls such as scrollTo or fullScroll are
     * available on it directly.
     */
    @NonNull
    public final ScrollView guideLineLayout;
    /**
     * cancel, perform and rejectButton are distinct Button fields; each needs its own listener and
     * visibility handling.
     */
    @NonNull
    public final Button cancel;
    /**
     * opisAnulowania and opisAnulowaniaLabel are two TextViews, and reasonLayout is a separate
     * LinearLayout; showing or hiding one does not change the others.
     */
    @NonNull
    public final TextView opisAnulowania;
    @NonNull
    public final TextView opisAnulowaniaLabel;
    @NonNull
    public final LinearLayout reasonLayout;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView opis;
    @NonNull
    public final TextView subTytul;
    @NonNull
    public final TextView czas;
    @NonNull
    public final Button perform;
    @NonNull
    public final Button rejectButton;
    @NonNull
    public final TextView requesterInContacts;
    @NonNull
    public final TextView requesterHeader;
    @NonNull
    public final TextView requesterName;
    @NonNull
    public final TextView requesterPhoneNumber;
    @NonNull
    public final TextView requesterVerified;
    /**
     * statusLabel and expiration are typed LinearLayout, not TextView, so text goes into status
     * and czas while these fields serve only for layout changes.
     */
    @NonNull
    public final LinearLayout statusLabel;
    @NonNull
    public final LinearLayout expiration;

    /**
     * Arguments are matched by position. Several neighbours share a type, for example
     * requesterName and requesterPhoneNumber, so swapping them compiles silently. Null arguments
     * are stored unchecked.
     */
    public P2prRequestDetailsBindingBase(Object obj, View view, ScrollView guideLineLayout, Button cancel, TextView opisAnulowania, TextView opisAnulowaniaLabel, LinearLayout reasonLayout, TextView amount, TextView status, TextView opis, TextView subTytul, TextView czas, Button perform, Button rejectButton, TextView requesterInContacts, TextView requesterHeader, TextView requesterName, TextView requesterPhoneNumber, TextView requesterVerified, LinearLayout statusLabel, LinearLayout expiration) {
        // 0 means no observable local fields are tracked.
        super(obj, view, 0);
        this.guideLineLayout = guideLineLayout;
        this.cancel = cancel;
        this.opisAnulowania = opisAnulowania;
        this.opisAnulowaniaLabel = opisAnulowaniaLabel;
        this.reasonLayout = reasonLayout;
        this.amount = amount;
        this.status = status;
        this.opis = opis;
        this.subTytul = subTytul;
        this.czas = czas;
        this.perform = perform;
        this.rejectButton = rejectButton;
        this.requesterInContacts = requesterInContacts;
        this.requesterHeader = requesterHeader;
        this.requesterName = requesterName;
        this.requesterPhoneNumber = requesterPhoneNumber;
        this.requesterVerified = requesterVerified;
        this.statusLabel = statusLabel;
        this.expiration = expiration;
    }
}
