package app.login.support;

import android.content.Context;

import app.crypto.SecureStoreException;
import app.util.BlikPrefs;
import keystore.FingerprintPinStore;
import logging.Logger;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;

/**
 * The app's clean-up of a deleted profile's local data, called once its rows are gone from the database: the PIN that
 * fingerprint login keeps for it, and the BLIK preferences when BLIK is registered for it. (Called by the first commit
 * under the minified name kotlin.jvm.internal.e_2.n; a class in the kotlin.* packages is never loaded into Robolectric's
 * Android sandbox, so it stands here.)
 */
public final class DeletedProfileCleanup {

    private DeletedProfileCleanup() {
    }

    public static void clean(ProfileDTO dto, Context context) {
        try {
            new FingerprintPinStore(context).removePin(dto.getProfileId());
        } catch (SecureStoreException e) {
            Logger.error(DeletedProfileCleanup.class.getName(), e);
        }
        if (BlikPrefs.getBlikPref(context, 1).equals(dto.getProfileId())) {
            for (int pref = 1; pref <= 4; pref++) {
                BlikPrefs.clearBlikPref(context, pref);
            }
        }
    }
}
