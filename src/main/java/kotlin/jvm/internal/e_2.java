package kotlin.jvm.internal;

import android.content.Context;

import app.crypto.SecureStoreException;
import app.util.BlikPrefs;
import keystore.FingerprintPinStore;
import logging.Logger;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;

/**
 * The app's clean-up of a deleted profile's local data, called once its rows are gone from the database: the PIN that
 * fingerprint login keeps for it, and the BLIK preferences when BLIK is registered for it.
 */
public final class e_2 {

    public static void n(ProfileDTO dto, Context context) {
        try {
            new FingerprintPinStore(context).removePin(dto.getProfileId());
        } catch (SecureStoreException e) {
            Logger.error(e_2.class.getName(), e);
        }
        if (BlikPrefs.getBlikPref(context, 1).equals(dto.getProfileId())) {
            for (int pref = 1; pref <= 4; pref++) {
                BlikPrefs.clearBlikPref(context, pref);
            }
        }
    }
}
