/*
 * Dialog shown on LoginActivity when the fingerprint set has changed, with a single OK neutral
 * button. Both OK and cancel go to the MultiAction listeners with kind 2. clearFingerprintData
 * turns off fingerprint login across the stored profiles.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.db.entity.Profile;
import app.util.SessionStore;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.util.EncryptedSharedPreferencesWorker;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.psbank.psbankpl.R;

public final class FingerprintChangedDialog extends BaseDialog {


    public static final int defaultKind = 0;

    /**
     * Each profile in the DAO is updated on its own, with fingerprint off and both aes fields
     * nulled. For every profile, "false" is written to session slot 14 and the entry keyed by the
     * profile id plus "pin" is removed, so profile id 7 loses the "7pin" entry. With no profiles,
     * nothing is written or removed.
     */
    public void clearFingerprintData(Context context) {
        AppDatabase database = AppDatabase.getInstance(context);

        for (Profile profile : database.getProfileDao().getAll()) {
            profile.fingerprint = false;
            profile.aes = null;
            profile.aesSpec = null;
            database.getProfileDao().update(profile);
            String s = String.valueOf(false);
            SessionStore.writeSessionString(14, s, context);
            String key = profile.profileId + "pin";
            EncryptedSharedPreferencesWorker.remove(key, context);
        }
    }

    /**
     * This override only delegates to the builder.
     */
    @Override
    public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return super.setPositiveButton(textId, listener);
    }

    public FingerprintChangedDialog(LoginActivity activity) {

        super(activity, R.layout.basic_dialog, R.id.basic_dialog_text, activity.getString(R.string.fingerprint_changed_dialog));

        setNeutralButton(R.string.ok, new MultiActionClickListener(this, activity, 2));
        setOnCancelListener(new MultiActionCancelListener(this, activity, 2));
    }
}
