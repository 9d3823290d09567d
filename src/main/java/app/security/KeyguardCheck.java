/*
 * Shows a device-not-secured dialog when the lock screen is not secure, unless the constant flag
 * disables the whole check. A missing KeyguardManager is logged as a KeyguardException under the
 * dialog's class name. It is then treated as not secure, so the dialog still appears.
 */
package app.security;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.constants.BooleanConstants;
import app.dialog.DeviceNotSecuredDialog;
import app.exceptions.KeyguardException;
import logging.Logger;

public final class KeyguardCheck {
    public static final String dialogClassName = DeviceNotSecuredDialog.class.getName();

    public static void showSecurityPromptIfNeeded(AppCompatActivity activity) {
        if (!BooleanConstants.FALSE_VALUE) {
            KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            // Starts false, so the null-manager branch falls through to showing the dialog.
            boolean isSecuredKeyguard = false;
            if (keyguardManager == null) {
                Throwable exception = new KeyguardException();
                Logger.error(dialogClassName, exception);
            } else isSecuredKeyguard = keyguardManager.isKeyguardSecure();

            if (!isSecuredKeyguard) {
                DeviceNotSecuredDialog deviceNotSecuredDialog = new DeviceNotSecuredDialog(activity);
                deviceNotSecuredDialog.styleDualButtons();
            }
        }
    }
}
