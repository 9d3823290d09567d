/*
 * Confirms deletion of the active profile, showing the profile's name inside HTML-formatted text.
 * Yes starts DeleteProfileActivity through ProfileSettingsClickListener kind 0. No goes to
 * DialogActionListener2 kind 1. Cancel goes to SettingsCancelListener kind 0, whose branch takes
 * no further action.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.login.support.ViewUtils;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.psbank.psbankpl.R;

public final class ProfileDeleteDialog extends BaseDialog {

    public static final int DEFAULT_CODE = 0;

    public ProfileDeleteDialog(final FragmentActivity profileSettingsActivity, final ExtendedProfile activeProfile) {
        // The name comes from activeProfile.getDto().getName(), so a null profile or DTO throws
        // here before the dialog is built.
        super(profileSettingsActivity, R.layout.basic_dialog, R.id.basic_dialog_text, ViewUtils.fromHtml(profileSettingsActivity.getString(R.string.profile_delete_confirmation, activeProfile.getDto().getName())));
        this.setPositiveButton(R.string.yes, (DialogInterface.OnClickListener)new ProfileSettingsClickListener(profileSettingsActivity, 0));
        this.setNegativeButton(R.string.no, (DialogInterface.OnClickListener)new DialogActionListener2(this, profileSettingsActivity, 1));
        this.setOnCancelListener((DialogInterface.OnCancelListener)new SettingsCancelListener(this, profileSettingsActivity, 0));
        // setCancelable(true) lets a back press cancel the dialog, which reaches
        // SettingsCancelListener rather than the No button listener.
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
