/*
 * The No-button listener for UnregisterBlikDialog. AlertDialog dismisses itself after a button
 * click, so this empty handler just leaves the dialog closed without starting
 * UnregisterBlikActivity.
 */
package app.dialog;

import android.content.DialogInterface;

import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;

public final class UnregisterDialogClickListener implements DialogInterface.OnClickListener {

    public final UnregisterBlikDialog dialog;

    public UnregisterDialogClickListener(final UnregisterBlikDialog unregisterBlikDialog, final BlikSettingsActivity blikSettingsActivity) {
        this.dialog = unregisterBlikDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Declining only closes the dialog.
    }
}
