/*
 * Provides two yes/no confirmation dialogs, both on the basic dialog layout with a message from
 * the caller. The first, for the authorisation detail screen, runs ActionClickListener with the
 * auth and intent builder on Yes, and uses DialogButtonListener and DialogCancelListener with kind
 * 1 for No and cancel. The second launches nextActivity through FragmentLaunchListener on Yes, and
 * uses MultiActionClickListener2 kind 2 and MultiActionCancelListener2 kind 1 for No and cancel.
 * These kind numbers choose a branch inside the shared listeners, so they must match the switch
 * cases there.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.annotation.IdRes;

import intents.IntentBuilder;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.psbank.psbankpl.R;

public final class ConfirmDialog extends BaseDialog {

    /**
     * A zero constant that the shared listeners read in their ConfirmDialog branches.
     */
    public static final int DEFAULT_CODE = 0;

    public ConfirmDialog(final AuthDetailActivity authDetailActivity, final String message,
                         final IntentBuilder intentBuilder, final Auth auth) {
        super(authDetailActivity, R.layout.basic_dialog, R.id.basic_dialog_text, message);
        setPositiveButton(R.string.yes, new ActionClickListener(authDetailActivity, auth, intentBuilder, 1));
        setNegativeButton(R.string.no, new DialogButtonListener(this, 1));
        setOnCancelListener(new DialogCancelListener(this, 1));
        setView(this.contentView).setCancelable(true);
    }

    public ConfirmDialog(final Activity activity, final Class<?> nextActivity, @IdRes final int position, final String message) {
        super(activity, R.layout.basic_dialog, R.id.basic_dialog_text, message);
        setPositiveButton(R.string.yes, new FragmentLaunchListener(activity, nextActivity, position));
        setNegativeButton(R.string.no, new MultiActionClickListener2(this, 2));
        // Kind 1 falls into the default branch of MultiActionCancelListener2, which casts its
        // dialog to ConfirmDialog, so the dialog passed here must be this class.
        setOnCancelListener(new MultiActionCancelListener2(this, 1));
        setView(this.contentView).setCancelable(true);
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(final int textId, final DialogInterface.OnClickListener listener) {
        return super.setNegativeButton(textId, listener);
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(final int textId, final DialogInterface.OnClickListener listener) {
        return super.setPositiveButton(textId, listener);
    }

}
