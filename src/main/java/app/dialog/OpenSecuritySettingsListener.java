/*
 * The Settings-button listener for DeviceNotSecuredDialog: it uses the dialog's own context to
 * start the system screen for the action android.settings.SECURITY_SETTINGS.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;

public final class OpenSecuritySettingsListener implements DialogInterface.OnClickListener {

    public final DeviceNotSecuredDialog dialog;

    public OpenSecuritySettingsListener(final DeviceNotSecuredDialog deviceNotSecuredDialog) {
        this.dialog = deviceNotSecuredDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.dialog.getContext().startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
    }
}
