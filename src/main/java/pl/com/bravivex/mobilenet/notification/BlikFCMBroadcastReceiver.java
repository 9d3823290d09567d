/*
 * Receives the in-app broadcast sent for BLIK pushes and turns its FCM_ACTION extra into a screen:
 * an auth opens its detail screen, insufficient funds and limit exceeded open the operation result
 * screen with the matching TransferResult, and any other action does nothing.
 */
package pl.com.bravivex.mobilenet.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.transition.TransferResult;

import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.notification.model.ActionType;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;

public class BlikFCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent must carry extras; the auth itself arrives as the "auth" extra, which the
        // sender sets only for BLIK_AUTH.
        if (ActionType.BLIK_AUTH.equals(intent.getExtras().get("FCM_ACTION"))) {
            Intent authIntent = AuthDetailActivity.createIntent((Auth) intent.getExtras().get("auth"), context);
            // A receiver's context is not an activity, so the auth screen is started in a new
            // task.
            authIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(authIntent);
        } else {
            TransferResult result;
            if (ActionType.INSUFFICIENT_FUNDS.equals(intent.getExtras().get("FCM_ACTION"))) {
                result = TransferResult.BLIK_TRANSFER_INSUFFICIENT_FUNDS;
            } else {
                if (!ActionType.LIMIT_EXCEEDED.equals(intent.getExtras().get("FCM_ACTION"))) {
                    // Any other action type, such as INCOMING_P2PR, ends here without opening a
                    // screen.
                    return;
                }
                result = TransferResult.BLIK_TRANSFER_LIMIT_EXCEEDED;
            }
            startResultActivity(context, result);
        }
    }

    public static void startResultActivity(Context context, TransferResult result) {
        context.startActivity(OperationResultActivity.createResultIntent(context, result, false).build());
    }
}
