/*
 * Cancel listener for the recommended update prompt that dismisses the AppUpdateDialog's shown
 * dialog. It needs show2 to have set that field, and the context argument is not kept.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

public final class UpdateCancelListener implements DialogInterface.OnCancelListener {

    public final AppUpdateDialog updateDialog;

    public UpdateCancelListener(AppUpdateDialog updateDialog, Context context) {

        this.updateDialog = updateDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        updateDialog.dialog.dismiss();
    }
}
