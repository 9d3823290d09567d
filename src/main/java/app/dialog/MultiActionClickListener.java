/*
 * Button-click twin of MultiActionCancelListener with the same kinds: 0 finishes the login
 * activity's task and kills the process, 1 and the default dismiss a DeviceNotSecuredDialog or a
 * RateAppDialog, and 2 clears fingerprint data via a FingerprintChangedDialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {

    public final BaseDialog owner;
    public final Context context;
    public final int kind;

    public MultiActionClickListener(final BaseDialog owner, final Context context,
                                    final int kind) {

        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        switch (this.kind) {

            case 0:
                // For kind 0 the context must be a LoginActivity or the cast throws;
                // AttestationWarningDialog passes its LoginActivity here.
                final Activity activity = (LoginActivity) this.context;
                activity.finishAffinity();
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
