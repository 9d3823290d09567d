/*
 * Click listener with two modes. Kind 0 treats the target as an AppUpdateDialog and opens the
 * store. Any other kind treats the target as an IntentBuilder and starts it. A target of the wrong
 * type throws ClassCastException on click.
 */
package app.dialog;

import android.content.DialogInterface;

import intents.IntentBuilder;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    public UpdateDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                AppUpdateDialog updateDialog = (AppUpdateDialog) target;
                updateDialog.openStore();
                break;
            }
            default: {
                ((IntentBuilder) target).start();
                break;
            }
        }
    }
}
