/*
 * Static get, store and remove over one encrypted preferences file, whose keys and values are
 * encrypted with a master key held by the Android keystore. Every call rebuilds the key and the
 * preferences instance, so there is no cached state. A keystore or I/O failure surfaces as the
 * unchecked WrappedException.
 */
package pl.com.bravivex.mobilenet.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

import errors.WrappedException;

public class EncryptedSharedPreferencesWorker {

    public static final String SUFFIX_PIN = "pin";
    private static final String SHARED_PREFERENCES_NAME = "pl.com.bravivex.mobilenet.encrypted";


    public static String get(String mKey,
                             Context context) {

        SharedPreferences sharedPreferences = initializePreferences(context);
        // A missing key yields the empty string, so callers cannot tell an absent value from a
        // stored empty one.
        return sharedPreferences.getString(mKey, "");
    }

    private static EncryptedSharedPreferences initializePreferences(Context context) {
        EncryptedSharedPreferences sharedPreferences;
        try {
            MasterKey mainKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            // Keys use deterministic AES-SIV, so the same name always encrypts to the same stored
            // key and lookups work; values use AES-GCM.
            sharedPreferences = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(context,
                    SHARED_PREFERENCES_NAME,
                    mainKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            throw new WrappedException("Problem z inicjalizacją EncryptedSharedPreferences", e);
        }
        return sharedPreferences;
    }


    public static void remove(String mKey,
                              Context context) {
        // apply returns before the write reaches disk and reports no failure to the caller.
        initializePreferences(context).edit()
                .remove(mKey)
                .apply();
    }

    public static void store(String mKey,
                             String mValue,
                             Context context) {
        initializePreferences(context).edit()
                .putString(mKey, mValue)
                .apply();
    }

}
