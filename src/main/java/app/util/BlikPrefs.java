/*
 * Reads and writes string settings in one private preferences file, using
 * PreferenceKeys.blikKeyFor to turn numeric ids into keys. The two checks first require entry 1 to
 * equal the profile's id, then parse other entries as booleans, so a missing or non-"true" value
 * counts as false.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import pl.com.bravivex.mobilenet.model.ExtendedProfile;

/**
 * Every value is a string in one private preferences file, with keys mapped through
 * PreferenceKeys.blikKeyFor.
 */
public final class BlikPrefs {

    /**
     * A missing entry reads as an empty string, never null.
     */
    public static String getBlikPref(Context context, int prefID) {
        SharedPreferences tempPrefs = context.getSharedPreferences(
                "pl.com.bravivex.mobilenet.blik", Context.MODE_PRIVATE);
        return tempPrefs.getString(PreferenceKeys.blikKeyFor(prefID), "");
    }

    public static void putBlikPref(int prefID, String value, Context context) {
        SharedPreferences tempPrefs = context.getSharedPreferences(
                "pl.com.bravivex.mobilenet.blik", Context.MODE_PRIVATE);
        // apply writes to disk in the background, but the next read sees the new value at once.
        tempPrefs.edit().putString(PreferenceKeys.blikKeyFor(prefID), value).apply();
    }

    /**
     * Removes only the entry whose key matches; an absent key leaves the file unchanged.
     */
    public static void clearBlikPref(Context context, int prefId) {
        String currentKey = PreferenceKeys.blikKeyFor(prefId);
        SharedPreferences pref = context.getSharedPreferences(
                "pl.com.bravivex.mobilenet.blik", Context.MODE_PRIVATE);
        Map<String, ?> allEntries = pref.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (entry.getKey().equals(currentKey))
                pref.edit().remove(entry.getKey()).apply();
        }
    }

    /**
     * Boolean.parseBoolean accepts "true" in any case and treats anything else, including the
     * empty default, as false.
     */
    public static boolean isProfileBlikFlag(Context context, ExtendedProfile profile) {
        if (!getBlikPref(context, 1)
                .equals(profile.getDto().getProfileId())) {
            return false;
        }
        String blikFlag = getBlikPref(context, 3);
        return Boolean.parseBoolean(blikFlag);

    }

    /**
     * True only when entry 1 equals the profile id, entries 2 and 3 parse as true, and entry 4
     * does not. Example: a matching id with 2="true", 3="TRUE" and 4="" gives true; setting
     * 4="true" gives false.
     */
    public static boolean isBlikEnabledForProfile(Context context, ExtendedProfile profile) {
        boolean profileBlikEnabled;
        if (!getBlikPref(context, 1)
                .equals(profile.getDto().getProfileId())) {
            profileBlikEnabled = false;
        } else {
            profileBlikEnabled = Boolean
                    .parseBoolean(
                            getBlikPref(context, 2)
                    );
        }
        boolean blikFlag = isProfileBlikFlag(context, profile);
        boolean showFavoriteEnabled;
        if (!getBlikPref(context, 1)
                .equals(profile.getDto().getProfileId())) {
            showFavoriteEnabled = false;
        } else {
            showFavoriteEnabled = Boolean.parseBoolean(
                    getBlikPref(context, 4));
        }
        return profileBlikEnabled && blikFlag && !showFavoriteEnabled;
    }
}
