/*
 * A click listener shared by two dialogs, with the constructor that is called fixing kind. Kind 0
 * comes from the blocked-requester dialog's No button and rebinds the BLIK P2PR settings row at
 * deletePosition. Kind 1 logs out and stops services through the context as a LogoutBaseActivity.
 * It then opens the login screen with a TO_RIGHT transition and the profile id in the
 * localProfileId extra.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.login.support.ProfileNavigator;
import app.transition.TransitionType;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds the BlockedRequesterDialog for kind 0 and the profile id String for kind 1, so its
     * real type depends on kind.
     */
    public final Object payload;
    public final Context context;
    public final int kind;

    public DialogClickListener(final BlockedRequesterDialog blockedRequesterDialog, final BlikP2PRSettingsActivity activity) {
        this.kind = 0;
        this.payload = blockedRequesterDialog;
        this.context = activity;
    }

    public DialogClickListener(final Context context, final String profileId) {
        this.kind = 1;
        this.context = context;
        this.payload = profileId;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.kind) {
            case 0: {
                final BlikP2PRSettingsActivity blikActivity = (BlikP2PRSettingsActivity)this.context;
                blikActivity.adapter.notifyItemChanged(blikActivity.deletePosition);
                break;
            }
            // Any kind other than 0 takes this path, and the context must be a LogoutBaseActivity
            // or the cast throws ClassCastException.
            default: {
                final String profileId = (String)this.payload;
                final int defaultKind = LogoutDialog.defaultKind;
                ((LogoutBaseActivity)this.context).logoutAndStopServices();
                final Intent intent = new Intent();
                // The login screen receives the profile id under this key; a null profileId is
                // stored as a null extra.
                intent.putExtra("localProfileId", profileId);
                ProfileNavigator.startLoginActivity(this.context, null, TransitionType.TO_RIGHT, intent);
                break;
            }
        }
    }
}
