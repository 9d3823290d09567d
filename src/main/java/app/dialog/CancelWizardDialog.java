/*
 * Cancelable yes/no prompt for abandoning a wizard. Yes goes to PairingFingerprintListener kind 0,
 * No to ConditionalDialogListener kind 0, and cancel to DialogCancelListener2 kind 0.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import pl.psbank.psbankpl.R;

public final class CancelWizardDialog extends BaseDialog {


    /**
     * These overrides only delegate to the builder and return the base Builder type for chaining.
     */
    @Override
    public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return super.setPositiveButton(textId, listener);
    }

    @Override
    public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return super.setNegativeButton(textId, listener);
    }

    public CancelWizardDialog(Context context) {
        super(context, R.layout.basic_dialog, R.id.basic_dialog_text, context.getString(R.string.cancel_wizard_dialog));

        setPositiveButton(R.string.yes, new PairingFingerprintListener(context, 0));
        setNegativeButton(R.string.no, new ConditionalDialogListener(this, context, 0));
        setOnCancelListener(new DialogCancelListener2(this, context, 0));

        // setCancelable(true) replaces the base class's false, so back press and outside touch
        // call the cancel listener.
        setView(contentView)
                .setCancelable(true);
    }

}
