/*
 * Button listener that holds a context, a serializable payload and an extra object, and picks one
 * of two actions by the int kind fixed at construction. Kind 0 logs the user out through the
 * context activity and opens the login screen with a profile id and a follow-on intent. Every
 * other kind declines an authorization and then starts the extra as an IntentBuilder. Each branch
 * casts its fields to the types it expects, so a caller that pairs the wrong kind and values gets
 * a ClassCastException at click time.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import app.login.support.ProfileNavigator;
import intents.IntentBuilder;
import app.transition.TransitionType;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final Serializable payload;
    public final Object extra;
    public final int kind;

    public ActionClickListener(Context context, Serializable payload, Object extra, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        Object extra = this.extra;
        Serializable payload = this.payload;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Kind 0 expects the payload to be the local profile id and the extra to be an
                // Intent, as LogoutDialog's intent constructor passes them.
                String localProfileId = (String) payload;
                Intent destinationIntent = (Intent) extra;
                ((LogoutBaseActivity) context).logoutAndStopServices();
                Intent intent = new Intent();
                intent.putExtra("localProfileId", localProfileId);
                intent.putExtra("DESTINATION_INTENT", destinationIntent);

                ProfileNavigator.startLoginActivity(context, null, TransitionType.TO_RIGHT, intent);
                break;
            }
            default: {
                // Any kind other than 0 expects an AuthDetailActivity context, an Auth payload and
                // an IntentBuilder extra. The authorization is confirmed with DECLINED and an
                // empty string before the next screen starts.
                AuthDetailActivity authDetailActivity = (AuthDetailActivity) context;
                Auth auth = (Auth) payload;
                authDetailActivity.confirmAuthorization(auth, State.DECLINED, "");
                ((IntentBuilder) extra).start();
                break;
            }
        }
    }


}
