/*
 * Reads and writes string settings in the app's private settings file, turning integer codes into
 * key names through PreferenceKeys.keyFor. A missing value reads as an empty string, and writes
 * are applied asynchronously.
 */
package app.util;

import android.content.Context;

public final class AppPreferences {
    public static void writePreference(int preferenceCode, String preferenceValue, Context context) {
        context.getSharedPreferences("pl.com.bravivex.mobilenet", Context.MODE_PRIVATE)
                .edit().putString(PreferenceKeys.keyFor(preferenceCode), preferenceValue).apply();
    }

    public static String readPreference(int preferenceCode, Context context) {
        return context.getSharedPreferences("pl.com.bravivex.mobilenet", Context.MODE_PRIVATE)
                .getString(PreferenceKeys.keyFor(preferenceCode), "");
    }
}
