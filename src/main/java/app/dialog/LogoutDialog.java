/*
 * Cancelable yes/no logout confirmation with two constructors. Without an intent, Yes goes to
 * DialogClickListener with the profile id, while No and cancel go to ConditionalDialogListener and
 * DialogCancelListener2 with kind 1. With an intent, Yes goes to ActionClickListener kind 0, which
 * logs out and hands that intent to the login screen as its destination. No and cancel then go to
 * DialogNegativeListener and DialogDismissListener with kind 1.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import pl.psbank.psbankpl.R;

public final class LogoutDialog extends BaseDialog {


    public static final int defaultKind = 0;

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

    public LogoutDialog(Context context, String localProfileId) {
        super(context, R.layout.basic_dialog, R.id.basic_dialog_text, context.getString(R.string.logout_dialog));

        setPositiveButton(R.string.yes, new DialogClickListener(context, localProfileId));
        setNegativeButton(R.string.no, new ConditionalDialogListener(this, context, 1));
        setOnCancelListener(new DialogCancelListener2(this, context, 1));
        // setCancelable(true) replaces the base class's false.
        setView(contentView)
                .setCancelable(true);

    }

    // LogoutDialog with intent
    public LogoutDialog(Context context, String localProfileId, Intent intent) {
        super(context, R.layout.basic_dialog, R.id.basic_dialog_text, context.getString(R.string.logout_dialog));

        // Kind 0 of ActionClickListener expects exactly this pairing: the profile id as payload
        // and the intent as extra.
        setPositiveButton(R.string.yes, new ActionClickListener(context, localProfileId, intent, 0));
        setNegativeButton(R.string.no, new DialogNegativeListener(this, context, 1));
        setOnCancelListener(new DialogDismissListener(this, context, 1));

        setView(contentView)
                .setCancelable(true);
    }
}
