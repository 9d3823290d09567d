/*
 * Handles callbacks for several screens in one class: a picks the case and b holds the screen,
 * which each method casts to its own type. Account selections set an OK result with the chosen
 * account and post a runnable 300 ms later; recipient selections do the same and then finish the
 * list. A card click returns the item and finishes at once. Text changes recompute a confirm or
 * submit button. execute starts AccountsTask2 for BLIK registration, and an activity result passes
 * the chosen fast payment type to the tax transfer.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.room.ActivityActionRunnable;
import androidx.room.ObjectActionRunnable;

import app.cards.CardsFragment;
import app.list.AccountAdapter;
import app.list.ContentItem;
import app.list.DomesticRecipientAdapter;
import app.list.IndividualAccountAdapter;
import app.list.StandardListAdapter;
import app.login.support.ActionCallback;
import app.login.support.TextChangeCallback;
import app.login.support.ViewUtils;
import app.task.AccountsTask2;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsType;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferSenderAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRRequesterAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActionActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingLoginActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;

/**
 * Shared callback; a selects the screen's handler and b is that screen. Case 11
 * (IndividualTaxAccountsActivity) only carries b, which the adapter's click handler reads back.
 */
public final class m_2 implements AccountAdapter.AccountSelectionListener, ActionCallback, TextChangeCallback, StandardListAdapter.ItemClickListener, DomesticRecipientAdapter.RecipientSelectionListener, IndividualAccountAdapter.Listener, ActivityResultCallback<ActivityResult> {
    /**
     * Only onAccountSelected and accept switch on it; the other methods cast b directly, whatever
     * a is.
     */
    public final int a;
    /**
     * Typed as Object, so the cast in each method fixes the screen type, and a mismatch throws
     * ClassCastException.
     */
    public final Object b;

    /**
     * The target is passed first and the case second.
     */
    public m_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * The chosen account goes back as a result under "accountChosenBack"; the list closes 300 ms
     * later.
     */
    @Override
    public final void onAccountSelected(AccountWithVat account) {
        // The Intent is built once before the switch, so both cases return the same extra and
        // flag.
        Intent intent = new Intent();
        intent.putExtra("accountChosenBack", account);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        switch (this.a) {
            case 3: {
                BlikP2PTransferSenderAccountActivity activity = (BlikP2PTransferSenderAccountActivity) this.b;
                activity.setResult(Activity.RESULT_OK, intent);
                // The delayed action differs per case, an ActivityActionRunnable with 4 here and
                // an ObjectActionRunnable with 2 below; both run after 300 ms on the Handler of
                // the calling thread's Looper.
                new Handler().postDelayed(new ActivityActionRunnable(activity, 4), 300L);
                return;
            }
            default: {
                BlikP2PRRequesterAccountActivity activity = (BlikP2PRRequesterAccountActivity) this.b;
                activity.setResult(Activity.RESULT_OK, intent);
                new Handler().postDelayed(new ObjectActionRunnable(activity, 2), 300L);
                return;
            }
        }
    }

    /**
     * Loads the user's data (the phone number) for the BLIK registration.
     */
    @Override
    public final void execute() {
        BlikRegistrationActivity activity = (BlikRegistrationActivity) this.b;
        // The activity's profile goes in as extendedProfile, and the parameters are passed to
        // AccountsTask2 as a one-element array.
        BaseParameters parameters = BaseParameters.builder().extendedProfile(activity.profile).build();
        new AccountsTask2(activity).execute(new BaseParameters[]{parameters});
    }

    @Override
    public final void accept(CharSequence sequence) {
        switch (this.a) {
            case 7: {
                CardActionActivity activity = (CardActionActivity) this.b;
                ViewUtils.setButtonEnabled(activity.binding.confirmCardActionButton, activity.cardRequest.isValidLength());
                return;
            }
            case 9: {
                // The login field only has to be filled.
                PairingLoginActivity activity = (PairingLoginActivity) this.b;
                // The field counts as filled once it has at least one character; a null sequence
                // disables the button.
                ViewUtils.setButtonEnabled(activity.binding.confirmButton, sequence != null && sequence.length() > 0);
                return;
            }
            default: {
                TransferTopUpActivity activity = (TransferTopUpActivity) this.b;
                // Any a other than 7 or 9 lands here, so b must then be a TransferTopUpActivity.
                ViewUtils.setButtonEnabled(activity.submitButton, activity.validateForm(false));
                return;
            }
        }
    }

    /**
     * The add icon of a card row, when choosing a product for the dashboard: the card is returned.
     */
    @Override
    public final void onItemClicked(ContentItem item) {
        // Ignores a and the wallet mode; b must be a CardsFragment.
        CardsFragment fragment = (CardsFragment) this.b;
        Intent intent = new Intent();
        intent.putExtra("ContentItem", item);
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        // finish runs at once here, unlike the 300 ms delay used after the account and recipient
        // selections.
        fragment.requireActivity().finish();
    }

    /**
     * The chosen recipient goes back to the domestic transfer, which asked for it with request
     * code 40.
     */
    @Override
    public final void onRecipientSelected(RecipientDomestic recipient) {
        TransferDomesticRecipientAccountsActivity activity = (TransferDomesticRecipientAccountsActivity) this.b;
        Intent intent = new Intent();
        intent.putExtra("selected_recipient_key", recipient);
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult comes before the delayed finish, so the result is in place when the activity
        // closes.
        new Handler().postDelayed(activity::finish, 300L);
    }

    /**
     * The fast payment type chosen for the tax transfer.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        TransferTaxActivity activity = (TransferTaxActivity) this.b;
        // A cancelled picker or a result without data leaves the tax transfer unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The type is read with getParcelableExtra because FastPaymentsType is cast from a
            // Parcelable; a missing extra passes null.
            activity.onFastPaymentTypeSelected((FastPaymentsType) result.getData().getParcelableExtra("fastPaymentsChosenTypeReturn"));
        }
    }
}
