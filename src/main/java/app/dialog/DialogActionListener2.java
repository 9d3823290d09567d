/*
 * Button listener shared by three dialogs, dispatching on kind. Kind 0 saves the name typed in
 * ProfileNameDialog to the fragment's profile, the session store and the on-screen label. Kind 1
 * expects a ProfileDeleteDialog. Any other kind sets the BLIK settings switch back to the
 * activity's blockingEnabled value. The dialog field and the target must have the types their kind
 * expects, or the casts throw.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.util.SessionStore;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsFragment;
import pl.psbank.psbankpl.R;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {

    public final BaseDialog dialog;
    public final Object target;
    public final int kind;

    public DialogActionListener2(BaseDialog dialog, Object target, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;

        Object target = this.target;
        switch (kind) {
            case 0: {
                ProfileNameDialog profileNameDialog = (ProfileNameDialog) this.dialog;
                ProfileSettingsFragment fragment = (ProfileSettingsFragment) target;
                // The name is trimmed before anything is saved, so "  Main " is stored as "Main".
                String trimmedName = profileNameDialog.nameEdit.getText().toString().trim();
                fragment.viewModel.getProfileDto().updateProfileName(trimmedName, fragment.requireActivity().getApplicationContext());
                // The same trimmed name goes to session slot 6, using the application context.
                SessionStore.writeSessionString(6, trimmedName, fragment.requireActivity().getApplicationContext());

                // The label reads the name back from the profile DTO after the update.
                fragment.profileNameLabel.setText(fragment.getString(R.string.profile_name_to_change, fragment.viewModel.getProfileDto().getName()));
                // Here dialog is the clicked DialogInterface parameter; the BaseDialog field is
                // read as this.dialog.
                dialog.dismiss();
                break;
            }

            case 1: {
                ProfileDeleteDialog profileDeleteDialog = (ProfileDeleteDialog) this.dialog;
                profileDeleteDialog.getClass();

                break;
            }
            default: {
                BlikSettingsDialog blikSettingsDialog = (BlikSettingsDialog) this.dialog;
                Context context = (Context) target;
                int defaultToRightKind = BlikSettingsDialog.defaultKind;
                blikSettingsDialog.getClass();
                BlikP2PRSettingsActivity blikP2PRSettingsActivity = (BlikP2PRSettingsActivity) context;
                // On No, the switch is set to the stored blockingEnabled value, which undoes the
                // toggle the user declined.
                blikP2PRSettingsActivity.binding.p2prSwitch.setChecked(blikP2PRSettingsActivity.blockingEnabled);
                break;
            }
        }
    }
}
