/*
 * Holds the loaded P2PR transaction and the helpers used around a user action on it.
 * buildUserActionParameters turns a UI action into the server request. showActionResultToast
 * handles the response: it goes back to the requests list and posts a success or failure message.
 * The two status checks read the shared transaction field, so it must be set before they are
 * called.
 */
package app.ui.blik;

import android.content.Intent;

import app.transition.TransactionAction;

import java.util.UUID;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileP2PRUserActionRequest;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionStatus;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRUserActionResponse;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRUserActionType;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetP2PRTransactionRequestResponse;
import pl.com.bravivex.mobilenet.model.parameter.PerformP2PRUserActionParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActivity;
import pl.psbank.psbankpl.R;

import app.blik.ui.DelayedAction;

import base.BlikBaseActivity;

public class BlikP2PRTransactionActivity extends BlikBaseActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Null until it is set elsewhere. isIncomingTransaction and isTransactionPending dereference
     * it, so they throw NullPointerException while it is null.
     */
    public GetP2PRTransactionRequestResponse transaction;

    /**
     * Hides progress, goes back to the requests list, then shows a success or failure message for
     * the action.
     */
    public final void showActionResultToast(P2PRUserActionResponse result, TransactionAction actionType) {
        hideProgress();
        Intent intent = new Intent(this, BlikP2PRActivity.class);
        intent.putExtra("blikP2PRActionType", actionType);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing BlikP2PRActivity in the
        // task, including this one, instead of stacking a new list on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Boxed Integer so that null can mean no message was found. REJECT and REJECT_AND_BLOCK
        // share one string for each outcome.
        Integer toastMessageKey = null;
        if (result.getSuccess()) {
            if (TransactionAction.CANCEL.equals(actionType))
                toastMessageKey = R.string.blik_p2pr_cancel_success;
            if (TransactionAction.REJECT.equals(actionType)
                || TransactionAction.REJECT_AND_BLOCK.equals(actionType))
                toastMessageKey = R.string.blik_p2pr_reject_success;
        } else {
            if (TransactionAction.CANCEL.equals(actionType))
                toastMessageKey = R.string.blik_p2pr_cancel_failure;
            if (TransactionAction.REJECT.equals(actionType)
                || TransactionAction.REJECT_AND_BLOCK.equals(actionType))
                toastMessageKey = R.string.blik_p2pr_reject_failure;
        }
        // Only CANCEL, REJECT and REJECT_AND_BLOCK have messages. PERFORM or a null action reaches
        // here and throws.
        if (toastMessageKey == null) {
            throw new IllegalArgumentException("Cannot find toast message for P2PR action type: " + actionType + " and result: " + result.getSuccess());
        }
        String message = getApplicationContext().getString(toastMessageKey);
        // The list opens on the tab of the action's side: incoming for a reject, outgoing for a cancel.
        startActivity(intent);
        // On success a DelayedAction is posted, on failure an a_2; each gets code 1, this activity
        // and the message. runOnUiThread runs the runnable at once when called on the UI thread
        // and queues it otherwise.
        runOnUiThread(result.getSuccess()
                ? new DelayedAction(this, message, 1)
                : new androidx.work.impl.constraints.trackers.a_2(1, this, message));
    }

    /**
     * Maps the UI action to the server pair: PERFORM → INCOMING/ACCEPT, REJECT → INCOMING/DECLINE,
     * REJECT_AND_BLOCK → INCOMING/DECLINE_AND_BLOCK, CANCEL → OUTGOING/DECLINE. Switching on a
     * null action throws NullPointerException.
     */
    public final PerformP2PRUserActionParameters buildUserActionParameters(TransactionAction transactionAction, UUID p2prId, String message, String reason) {
        // Both values stay null for an action that has no case below, and the request is then
        // built with null types.
        P2PRTransactionType type = null;
        P2PRUserActionType actionType = null;
        switch (transactionAction) {
            case PERFORM:
                type = P2PRTransactionType.INCOMING;
                actionType = P2PRUserActionType.ACCEPT;
                break;
            case REJECT:
                type = P2PRTransactionType.INCOMING;
                actionType = P2PRUserActionType.DECLINE;
                break;

            case REJECT_AND_BLOCK:
                type = P2PRTransactionType.INCOMING;
                actionType = P2PRUserActionType.DECLINE_AND_BLOCK;
                break;
            case CANCEL:
                type = P2PRTransactionType.OUTGOING;
                actionType = P2PRUserActionType.DECLINE;
                break;
        }
        MobileP2PRUserActionRequest request = MobileP2PRUserActionRequest
                .builder()
                .userActionType(actionType)
                .transactionType(type)
                .p2prId(p2prId)
                .description(message)
                .declineReasonMessage(reason)
                .build();
        // profile comes from the base activity and is sent with every user-action request.
        return PerformP2PRUserActionParameters.builder()
                .extendedProfile(profile)
                .request(request).build();
    }

    /**
     * The constant is the receiver of equals, so a null type gives false instead of throwing.
     */
    public final boolean isIncomingTransaction() {
        return P2PRTransactionType.INCOMING.equals(transaction.getType());
    }

    /**
     * A null status likewise gives false; only PENDING counts as pending.
     */
    public final boolean isTransactionPending() {
        return P2PRTransactionStatus.PENDING.equals(transaction.getStatus());
    }


    @Override
    public final void onDestroy() {
        // Progress is hidden before the superclass teardown so it is not left showing after the
        // activity is destroyed.
        hideProgress();
        super.onDestroy();
    }
}
