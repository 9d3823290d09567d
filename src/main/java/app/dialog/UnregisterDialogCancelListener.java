/*
 * The cancel listener for UnregisterBlikDialog. It keeps the dialog reference, but cancelling only
 * closes the dialog and starts no unregistering.
 */
package app.dialog;

import android.content.DialogInterface;

import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;

public final class UnregisterDialogCancelListener implements DialogInterface.OnCancelListener {

    public final UnregisterBlikDialog dialog;

    public UnregisterDialogCancelListener(final UnregisterBlikDialog unregisterBlikDialog, final BlikSettingsActivity blikSettingsActivity) {
        this.dialog = unregisterBlikDialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        // Cancelling needs no further action.
    }
}
