/*
 * Text callback that decides whether the rename dialog's save button is active. A blank name or
 * one equal to the current name disables it. A name the DAO already holds shows the error text and
 * disables it. Any other name hides and clears the error and restores the confirm background and
 * clickability.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.data.storage.ProfileDao;
import app.login.support.TextChangeCallback;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.psbank.psbankpl.R;

public final class ProfileNameWatcher implements TextChangeCallback {

    public final ProfileDao profileDao;
    public final ProfileDTO profile;
    public final ProfileNameDialog dialog;


    public ProfileNameWatcher(ProfileNameDialog dialog, ProfileDTO profile, ProfileDao profileDao) {
        this.dialog = dialog;
        this.profile = profile;
        this.profileDao = profileDao;

    }

    @Override
    public void accept(CharSequence s) {

        // Reads the field directly rather than the argument s.
        String newProfileName = dialog.nameEdit.getText().toString();

        // The blank check trims, but the equality check does not, so " Main" against a current
        // name "Main" is not treated as unchanged and goes on to the DAO check.
        if (newProfileName.trim().isEmpty() || profile.getName().equals(newProfileName)) {
            dialog.updateSaveButton();
            return;
        }

        // By this point the name differs from the current one, so the outcome turns on whether
        // existsByName finds it.
        if (profile.getName().equals(newProfileName) || !profileDao.existsByName(newProfileName)) {
            dialog.errorText.setVisibility(View.GONE);
            dialog.errorText.setText("");
            dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackground(ContextCompat.getDrawable(dialog.getContext(), R.drawable.button_shape_confirm));
            dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(true);
        } else {
            dialog.errorText.setVisibility(View.VISIBLE);
            dialog.errorText.setText(dialog.getContext().getString(R.string.profile_name_already_exist));
            dialog.updateSaveButton();
        }
    }
}
