/*
 * Cancel listener for CancelWizardDialog with kind 0 and LogoutDialog with any other kind. Each
 * branch casts the stored dialog to the type its kind expects, so a mismatched pair throws
 * ClassCastException when the dialog is cancelled. The context argument is not kept.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {

    public final BaseDialog dialog;
    public final int kind;

    public DialogCancelListener2(BaseDialog dialog, Context context, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                CancelWizardDialog cancelWizardDialog = (CancelWizardDialog) this.dialog;
                break;
            }
            default: {
                LogoutDialog logoutDialog = (LogoutDialog) this.dialog;
                int defaultToRightKind = LogoutDialog.defaultKind;
                break;
            }
        }
    }
}
