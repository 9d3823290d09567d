/*
 * Cancel handler shared by several dialogs, its kind choosing the owner type and action: 0 closes
 * the login activity's task and ends the process, 1 dismisses a DeviceNotSecuredDialog, 2 clears
 * fingerprint data through a FingerprintChangedDialog, and any other value dismisses a
 * RateAppDialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

public final class MultiActionCancelListener implements DialogInterface.OnCancelListener {

    public final BaseDialog owner;
    public final Context context;
    public final int kind;

    public MultiActionCancelListener(final BaseDialog owner, final Context context,
                                     final int kind) {

        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {

        switch (this.kind) {

            case 0:
                final Activity activity = (LoginActivity) this.context;
                activity.finishAffinity();
                // finishAffinity only finishes activities; killing the process right after means
                // nothing of the app keeps running.
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case 1:
                ((DeviceNotSecuredDialog) this.owner).dialog.dismiss();
                break;
            case 2:
                ((FingerprintChangedDialog) this.owner).clearFingerprintData(this.context);
                break;
            default:
                ((RateAppDialog) this.owner).dialog.dismiss();
                break;
        }
    }
}
