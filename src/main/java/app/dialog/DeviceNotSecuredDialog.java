/*
 * Warns that the device is not secured and offers two buttons. Settings opens the system security
 * settings through OpenSecuritySettingsListener. Skip and cancel are both handled by the kind-1
 * MultiActionClickListener and MultiActionCancelListener with the same context.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import pl.psbank.psbankpl.R;

public final class DeviceNotSecuredDialog extends BaseDialog {

    public static final int DEFAULT_CODE = 0;

    public DeviceNotSecuredDialog(final Context context) {
        super(context, R.layout.basic_dialog, R.id.basic_dialog_text, context.getString(R.string.device_not_secured_info));
        this.setPositiveButton(R.string.settings_button, (DialogInterface.OnClickListener)new OpenSecuritySettingsListener(this));
        this.setNegativeButton(R.string.skip, (DialogInterface.OnClickListener)new MultiActionClickListener(this, context, 1));
        this.setOnCancelListener(new MultiActionCancelListener(this, context, 1));
    }
}
