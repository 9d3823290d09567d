/*
 * Cancelable yes/no confirmation for the BLIK P2PR settings activity. Its HTML text inserts
 * turn_off when blocking is enabled on the activity and turn_on otherwise. Cancelling goes to
 * SettingsCancelListener kind 1.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.login.support.ViewUtils;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.psbank.psbankpl.R;

public final class BlikSettingsDialog extends BaseDialog {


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

    public BlikSettingsDialog(BlikP2PRSettingsActivity activity) {
        super(activity, R.layout.basic_dialog, R.id.basic_dialog_text, ViewUtils.fromHtml(activity.getString(R.string.blik_p2pr_settings_dialog_text,
                activity.getString(activity.blockingEnabled ? R.string.turn_off : R.string.turn_on))));

        // Yes uses ProfileSettingsClickListener kind 1. No uses DialogActionListener2 kind 2, which resets
        // the switch.
        setPositiveButton(R.string.yes, new ProfileSettingsClickListener(activity, 1));
        setNegativeButton(R.string.no, new DialogActionListener2(this, activity, 2));
        setOnCancelListener(new SettingsCancelListener(this, activity, 1));
        // Replaces the base non-cancelable setting, so back press and outside touch reach the
        // cancel listener.
        setView(contentView).setCancelable(true);

    }
}
