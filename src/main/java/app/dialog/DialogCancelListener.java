/*
 * Cancel counterpart of DialogButtonListener: kind 0 treats a cancelled FingerprintAuthDialog as
 * an authentication error, other kinds expect a ConfirmDialog owner.
 */
package app.dialog;

import android.content.DialogInterface;

import app.util.AppPreferences;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final BaseDialog owner;

    public final int kind;

    public DialogCancelListener(final BaseDialog owner, final int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {

        switch (this.kind) {

            case 0:
                final FingerprintAuthDialog fingerprintDialog = (FingerprintAuthDialog) this.owner;
                fingerprintDialog.getContext();
                // Same order as the button path: preference 16 becomes "false", then onAuthError
                // runs, so both ways out of the dialog end alike.
                AppPreferences.writePreference(16, "false", fingerprintDialog.getContext());
                fingerprintDialog.callback.onAuthError();
                break;

            default:
                final ConfirmDialog confirmDialog = (ConfirmDialog) this.owner;
                confirmDialog.getContext();
                break;
        }
    }
}
