/*
 * Click listener whose kind selects how the owner dialog is cast: 0 as a CancelWizardDialog, any
 * other value as a LogoutDialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

public final class ConditionalDialogListener implements DialogInterface.OnClickListener {

    public final BaseDialog owner;

    public final int kind;

    public ConditionalDialogListener(final BaseDialog owner, final Context arg, final int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // A kind that does not match the owner's actual type makes the cast throw
        // ClassCastException.
        switch (this.kind) {

            case 0: {
                final CancelWizardDialog cancelWizardDialog = (CancelWizardDialog) this.owner;
                break;
            }
            default: {
                final LogoutDialog logoutDialog = (LogoutDialog) this.owner;
                break;
            }
        }
    }
}
