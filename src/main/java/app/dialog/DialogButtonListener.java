/*
 * Neutral-button handler chosen by kind: 0 treats the owner as a FingerprintAuthDialog being
 * cancelled, any other kind expects a ConfirmDialog owner.
 */
package app.dialog;

import android.content.DialogInterface;

import app.util.AppPreferences;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final BaseDialog owner;
    public final int kind;

    public DialogButtonListener(final BaseDialog owner, final int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        switch (this.kind) {
            case 0:
                final FingerprintAuthDialog fingerprintDialog = (FingerprintAuthDialog) this.owner;
                fingerprintDialog.getContext();
                // Preference 16 is stored as "false" before the dialog's callback reports an
                // authentication error, so the error handler sees it already cleared.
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
