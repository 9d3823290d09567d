/*
 * Static helpers: two tables that turn small integer codes into preference key names, keyFor for
 * app settings and blikKeyFor for BLIK keys, plus two small generic utilities. Callers such as
 * AppPreferences pass codes, and an unknown code fails with an exception rather than yielding a
 * key.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;

public final class PreferenceKeys {
    /**
     * Stores arrayList in the map under the boxed key, then starts a new list of the given
     * capacity holding only item and returns it. The stored list is the same object that was
     * passed in, so later changes to it show in the map.
     */
    public static ArrayList putAndCreateList(int key, HashMap hashMap, ArrayList arrayList, int capacity, String item) {
        hashMap.put(key, arrayList);
        ArrayList newList = new ArrayList(capacity);
        newList.add(item);
        return newList;
    }

    /**
     * Treats an int of zero as absent and throws a NullPointerException naming the argument:
     * requireNotNull(0, "id") fails with "id must not be null", while any non-zero value passes.
     */
    public static void requireNotNull(int i, String name) {
        if (i == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static String keyFor(int i) {
        // Valid codes run from 1 to 21, for example keyFor(7) gives "pair.login" and keyFor(15)
        // gives "fcm_token".
        switch (i) {
            case 1:
                return "pair.public_key";
            case 2:
                return "pair.bank";
            case 3:
                return "pair.bank.name";
            case 4:
                return "pair.bank.logo";
            case 5:
                return "pair.bank.modify_time";
            case 6:
                return "pair.system";
            case 7:
                return "pair.login";
            case 8:
                return "pair.personal_data";
            case 9:
                return "pair.code";
            case 10:
                return "pair.pin";
            case 11:
                return "pair.pin.min.length";
            case 12:
                return "pair.pin.max.length";
            case 13:
                return "pair.aes";
            case 14:
                return "pair.name";
            case 15:
                return "fcm_token";
            case 16:
                return "fingerprint";
            case 17:
                return "primary_color";
            case 18:
                return "profile_id";
            case 19:
                return "local_profile_id";
            case 20:
                return "pin.hash";
            case 21:
                return "rooted_device";
            default:
                // Any other code, including 0, throws a NullPointerException, since throwing null
                // raises one.
                throw null;
        }
    }

    /**
     * Key names of the BLIK preferences (BlikPrefs): 1 the profile BLIK is registered for, 2 BLIK
     * enabled, 3 a T6 code is being shown, 4 a BLIK T6 authorization is pending.
     */
    public static String blikKeyFor(int i) {
        switch (i) {
            case 1:
                return "blik.profile_id";
            case 2:
                return "blik.enabled";
            case 3:
                return "blik.t6_code_active";
            case 4:
                return "blik.t6_auth_pending";
            default:
                // Codes outside 1 to 4 fail with a message that includes the bad code.
                throw new IllegalArgumentException("Unknown BLIK preference " + i);
        }
    }
}
