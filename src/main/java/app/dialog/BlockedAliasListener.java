/*
 * Click listener with two modes, fixed by which constructor is used. The alias constructor sets
 * kind 0, which deletes a blocked requester alias through an ActivityTask on the settings
 * activity. The update-dialog constructor sets kind 1, which dismisses the shown AppUpdateDialog
 * as its skip button. The payload holds the alias or the dialog to match the kind.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.task.ActivityTask;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRBlockedAlias;
import pl.com.bravivex.mobilenet.model.parameter.DeleteP2PRBlockedRequesterParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;

public final class BlockedAliasListener implements DialogInterface.OnClickListener {


    /**
     * In kind 0 this is the settings activity, which is cast back. In kind 1 it is only stored.
     */
    public final Context context;
    public final Object payload;
    public final int kind;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                P2PRBlockedAlias alias = (P2PRBlockedAlias) payload;
                BlikP2PRSettingsActivity blikP2PRSettingsActivity = (BlikP2PRSettingsActivity) context;
                String blockedAliasId = alias.getId();
                blikP2PRSettingsActivity.getClass();
                // A single parameter set is built from the activity's profile and the
                // alias id, and run as an ActivityTask on the activity.
                DeleteP2PRBlockedRequesterParameters[] params = new DeleteP2PRBlockedRequesterParameters[]{
                        DeleteP2PRBlockedRequesterParameters.builder()
                                .extendedProfile(blikP2PRSettingsActivity.profile)
                                .id(blockedAliasId)
                                .build()};
                // The task receives a one-element parameter array.
                new ActivityTask(blikP2PRSettingsActivity).execute(params);
                break;
            }
            default: {
                // Relies on show2 having set the dialog field; if it is still null, dismiss throws
                // NullPointerException.
                AppUpdateDialog updateDialog = (AppUpdateDialog) payload;
                int i = AppUpdateDialog.defaultKind;
                updateDialog.dialog.dismiss();
                break;
            }
        }
    }

    public BlockedAliasListener(BlikP2PRSettingsActivity blikP2PRSettingsActivity, P2PRBlockedAlias alias) {
        this.kind = 0;
        this.context = blikP2PRSettingsActivity;
        this.payload = alias;
    }

    public BlockedAliasListener(AppUpdateDialog updateDialog, Context context) {
        this.kind = 1;

        this.payload = updateDialog;
        this.context = context;
    }
}
