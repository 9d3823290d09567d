/*
 * Rename dialog for a profile. It pre-fills the current name, lets ProfileNameWatcher check each
 * edit against names in the database, and saves through DialogActionListener2 kind 0.
 * updateSaveButton gives the save button the disabled look and makes it non-clickable. It uses the
 * dialog field, so it only works after show2 has created the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.data.storage.ProfileDao;
import app.login.support.CallbackTextWatcher;
import app.login.support.TextChangeCallback;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsFragment;
import pl.psbank.psbankpl.R;

public final class ProfileNameDialog extends BaseDialog {

    public EditText nameEdit;
    public TextView errorText;

    public ProfileNameDialog(Context context, ProfileDTO profile, ProfileSettingsFragment profileSettingsFragment) {
        super(context, R.layout.change_profile_name_dialog);

        // The profile DAO is handed to the watcher for the duplicate-name check.
        AppDatabase dbInstance = AppDatabase.getInstance(context);
        ProfileDao dashboardDao = dbInstance.getProfileDao();

        nameEdit = contentView.findViewById(R.id.change_profile_name_edit_text);
        errorText = contentView.findViewById(R.id.change_profile_name_error);
        nameEdit.setText(profile.getName());
        // Places the cursor after the last character of the pre-filled name.
        nameEdit.setSelection(profile.getName().length());
        // Sets the text class with the no-suggestions flag, which turns off keyboard suggestions for this field.
        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // The watcher is attached only after setText, so the pre-fill does not trigger it. Its
        // handler reads the dialog field, which is null until the dialog is shown.
        TextChangeCallback nameListener = new ProfileNameWatcher(this, profile, dashboardDao);
        nameEdit.addTextChangedListener(new CallbackTextWatcher(nameListener));

        setPositiveButton(R.string.save, new DialogActionListener2(this, profileSettingsFragment, 0));
        setNegativeButton(R.string.cancel, new DialogNegativeListener(this, context, 0));
        // Cancelling goes to DialogDismissListener kind 0, which expects this dialog type.
        setOnCancelListener(new DialogDismissListener(this, context, 0));

        setView(contentView)
                .setCancelable(true);
    }

    public void updateSaveButton() {
        // The positive button is fetched twice from the live dialog, once to set the disabled
        // background and once to block clicks.
        View saveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        Context context = this.getContext();
        int resId = R.drawable.button_shape_disabled;
        Drawable background = ContextCompat.getDrawable(context, resId);
        saveButton.setBackground(background);

        View saveButton2 = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        saveButton2.setClickable(false);
    }

}
