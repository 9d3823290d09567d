/*
 * Dispatches one click to one of five behaviours, chosen by the integer kind fixed at
 * construction, with target cast to the type that kind expects. Kinds 1 and 2 show the host
 * activity's progress dialog, build request parameters from the activity's fields and hand them to
 * a background task. Kinds 3 and 4 feed one fixed digit to a PIN component. Any other kind ticks
 * the clicked CheckBox and forwards the click to the target view.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;

import app.security.PinEncryptor;
import app.login.pin.PinEntryView;
import app.login.pin.PinLogic;
import app.task.ActionTask;
import app.task.P2PRAsyncTask;
import app.transition.TransactionAction;

import java.util.UUID;

import pl.com.bravivex.mobilenet.model.parameter.ActivateOrRestrictCardParameters;
import pl.com.bravivex.mobilenet.model.parameter.PerformP2PRUserActionParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActionConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActionActivity;

public final class ShortcutsActionClickListener implements View.OnClickListener {

    /**
     * Kind and target must be paired as onClick casts them; a mismatched pair only fails, with a
     * ClassCastException, on the first click, not at construction.
     */
    public final int kind;
    public final Object target;

    public ShortcutsActionClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which captured target handles the click
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ShortcutsCore.onShowMoreClicked((ShortcutsCore) target, view);
                return;
            case 1: {
                BlikP2PRActionConfirmationActivity activity = (BlikP2PRActionConfirmationActivity) target;
                activity.showProgressDialog();
                TransactionAction actionType = activity.actionType;
                UUID p2prTransactionId = activity.transaction.getP2prTransactionId();
                String description = activity.transaction.getDescription();
                Editable text = activity.binding.declineReasonEditText.getText();
                // A decline reason field with no text yields null, which is passed on as the
                // reason rather than an empty string.
                PerformP2PRUserActionParameters parameters = activity.buildUserActionParameters(actionType, p2prTransactionId, description,
                        text != null ? text.toString() : null);
                new P2PRAsyncTask(activity, activity.actionType).execute(new PerformP2PRUserActionParameters[]{parameters});
                // The confirmation screen is closed right after the request is queued, without
                // waiting for the task's result.
                activity.finish();
                return;
            }
            case 2: {
                CardActionActivity activity = (CardActionActivity) target;
                activity.showProgressDialog();
                // The card PIN goes through PinEncryptor before it enters the builder, so the
                // parameters carry only its encrypted form.
                ActivateOrRestrictCardParameters parameters = ActivateOrRestrictCardParameters.builder()
                        .extendedProfile(activity.profile).accountNumber(activity.accountNumber).cardNumber(activity.cardNumber)
                        .pin(PinEncryptor.encrypt(activity.cardRequest.getPin())).build();
                // Unlike kind 1, the card action screen stays open; the task receives the activity
                // itself.
                new ActionTask(activity).execute(new ActivateOrRestrictCardParameters[]{parameters});
                return;
            }
            case 3:
                ((PinEntryView) target).addDigit("7");
                return;
            case 4:
                ((PinLogic) target).addDigit("3");
                return;
            default: {
                // The clicked view must be a CheckBox; it is ticked before the target's click
                // runs, so the target's handler sees it checked.
                View targetView = (View) target;
                ((CheckBox) view).setChecked(true);
                targetView.callOnClick();
            }
        }
    }

}
