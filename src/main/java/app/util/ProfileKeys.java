/*
 * Provides two number-to-name lookups: getPreferenceKey turns ids 1 to 24 into profile preference
 * key strings, and getPhoneNumberFormatName turns 1 to 5 into format names. They differ on unknown
 * input, because the first throws and the second returns the text "null".
 */
package app.util;

public final class ProfileKeys {

    /**
     * Callers pass the id rather than the key, so renumbering a case changes which stored value
     * they read.
     */
    public static String getPreferenceKey(int number) {
        String out;

        switch (number) {
            case 1:
                out = "local_profile_id";
                break;
            case 2:
                out = "profile_id";
                break;
            case 3:
                out = "pin_code";
                break;
            case 4:
                out = "min_pin_code_length";
                break;
            case 5:
                out = "max_pin_code_length";
                break;
            case 6:
                out = "name";
                break;
            case 7:
                out = "system";
                break;
            case 8:
                out = "bank_code";
                break;
            case 9:
                out = "bank_name";
                break;
            case 10:
                out = "logo";
                break;
            case 11:
                out = "aes";
                break;
            case 12:
                out = "bank_public_key";
                break;
            case 13:
                out = "primary_color";
                break;
            case 14:
                out = "fingerprint";
                break;
            case 15:
                out = "default_profile";
                break;
            case 16:
                out = "auths_number";
                break;
            case 17:
                out = "start_session";
                break;
            case 18:
                out = "end_session";
                break;
            case 19:
                out = "login";
                break;
            case 20:
                out = "regulationsToApprove";
                break;
            case 21:
                out = "pairedUsersApplicationSettings";
                break;
            case 22:
                out = "loggedUserApplicationSettings";
                break;
            case 23:
                out = "token";
                break;
            case 24:
                out = "session_length";
                break;
            default:
                // throw null raises a NullPointerException, so any id outside 1 to 24 fails at
                // once instead of returning a key.
                throw null;
        }

        return out;
    }

    public static String getPhoneNumberFormatName(int number) {
        // The default is the four-letter string "null", not a null reference, so this method never
        // returns null.
        String out = "null";

        switch (number) {
            case 1:
                out = "FROM_NUMBER_WITH_PLUS_SIGN";
                break;
            case 2:
                out = "FROM_NUMBER_WITH_IDD";
                break;
            case 3:
                out = "FROM_NUMBER_WITHOUT_PLUS_SIGN";
                break;
            case 4:
                out = "FROM_DEFAULT_COUNTRY";
                break;
            case 5:
                out = "UNSPECIFIED";
                break;
        }

        return out;
    }
}
