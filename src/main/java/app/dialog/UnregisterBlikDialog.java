/*
 * Asks whether to unregister BLIK, using a fixed layout with no message argument. Yes goes to
 * MultiActionClickListener2 kind 3, which falls into its default branch and starts
 * UnregisterBlikActivity from the settings activity. No and cancel use
 * UnregisterDialogClickListener and UnregisterDialogCancelListener, whose handlers do nothing, so
 * the dialog simply closes.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;
import pl.psbank.psbankpl.R;

public final class UnregisterBlikDialog extends BaseDialog {

    public static final int DEFAULT_CODE = 0;

    public UnregisterBlikDialog(final BlikSettingsActivity blikSettingsActivity) {
        super((Context)blikSettingsActivity, R.layout.unregister_blik_dialog);
        // The activity, not the dialog, is the target because that branch casts target to Context
        // to start the next screen.
        this.setPositiveButton(R.string.yes, (DialogInterface.OnClickListener)new MultiActionClickListener2(blikSettingsActivity, 3));
        this.setNegativeButton(R.string.no, (DialogInterface.OnClickListener)new UnregisterDialogClickListener(this, blikSettingsActivity));
        this.setOnCancelListener((DialogInterface.OnCancelListener)new UnregisterDialogCancelListener(this, blikSettingsActivity));
        this.setView(this.contentView).setCancelable(true);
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
