/*
 * Keeps one cached instance per process that writes and reads a UUID string under a fixed key in a
 * private preferences file.
 */
package app.login.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stores the device UUID in app-private SharedPreferences. */
public final class UuidPreferences {

    private static final String UUID_PREFERENCES_NAME = "pl.com.bravivex.mobilenet.UUID_PREFERENCES";
    private static final String UUID_PREFERENCES_KEY = "UUID_PREFERENCES.KEY";

    public static UuidPreferences instance;

    public final Context context;

    public UuidPreferences(Context context) {
        this.context = context;
    }

    public static UuidPreferences getInstance(Context context) {
        if (instance == null) {
            // Stores the application context so the cached instance does not hold on to the
            // caller's activity.
            instance = new UuidPreferences(context.getApplicationContext());
        }
        return instance;
    }

    /** Returns the stored UUID. */
    public UUID getUuid() {
        SharedPreferences storage = context.getSharedPreferences(UUID_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // saveUuid must be called before this, because the parse below expects a stored UUID
        // string.
        String uuidString = storage.getString(UUID_PREFERENCES_KEY, "");
        return UUID.fromString(uuidString);
    }

    public void saveUuid(UUID uuid) {
        SharedPreferences storage = context.getSharedPreferences(UUID_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences immediately and writes to disk later, so a
        // getUuid call right after this sees the new value.
        storage.edit()
                .putString(UUID_PREFERENCES_KEY, uuid.toString())
                .apply();

    }
}
