/*
 * Null-tolerant string helpers for counting, blank and empty checks, two-character left padding,
 * whitespace removal, equality and index-clamped substrings. Most helpers return null, false or ""
 * for null input instead of throwing.
 */
package app.util2;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class TextUtils2 {

    static {
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    /**
     * Counts non-overlapping occurrences by scanning forward with indexOf. For example, "aaaa"
     * with "aa" finds index 0, then 2, then -1, giving 2. A null or empty text or pattern gives 0.
     */
    public static int countMatches(CharSequence charSequence, String str) {
        if (isEmpty(charSequence) || isEmpty(str)) {
            return 0;
        }
        int i = 0;
        int i2 = 0;
        while (true) {
            if (charSequence instanceof String) {
                i = ((String) charSequence).indexOf(str.toString(), i);
            } else if (charSequence instanceof StringBuilder) {
                i = ((StringBuilder) charSequence).indexOf(str.toString(), i);
            } else if (charSequence instanceof StringBuffer) {
                i = ((StringBuffer) charSequence).indexOf(str.toString(), i);
            } else {
                i = charSequence.toString().indexOf(str.toString(), i);
            }
            if (i == -1) {
                return i2;
            }
            i2++;
            // Jumping past the whole match is what keeps counted matches from overlapping.
            i += str.length();
        }
    }

    /**
     * Null, empty, and all-whitespace input (per Character.isWhitespace) all count as blank.
     */
    public static boolean isBlank(CharSequence charSequence) {
        int i;
        if (charSequence == null) {
            i = 0;
        } else {
            i = charSequence.length();
        }
        if (i == 0) {
            return true;
        }
        for (int i2 = 0; i2 < i; i2++) {
            if (!Character.isWhitespace(charSequence.charAt(i2))) {
                return false;
            }
        }
        return true;
    }

    // Pads the string on the left to a width of two characters.
    public static String leftPad(String str, String str2) {
        if (str == null) {
            return null;
        }
        // A null or empty pad string falls back to a single space.
        if (isEmpty(str2)) {
            str2 = " ";
        }
        int length = str2.length();
        int length2 = 2 - str.length();
        if (length2 <= 0) {
            return str;
        }
        // Single-character pads fill every missing position. For example, leftPad("5","0") gives
        // "05", and leftPad("123","0") returns "123" unchanged since it is already two or more
        // characters.
        if (length == 1 && length2 <= 8192) {
            char charAt = str2.charAt(0);
            int length3 = 2 - str.length();
            if (length3 <= 0) {
                return str;
            }
            if (length3 > 8192) {
                return leftPad(str, String.valueOf(charAt));
            }
            String str3 = "";
            if (length3 <= 0) {
                return str3.concat(str);
            }
            char[] cArr = new char[length3];
            Arrays.fill(cArr, charAt);
            return new String(cArr).concat(str);
        } else if (length2 == length) {
            return str2.concat(str);
        } else {
            if (length2 < length) {
                // Multi-character pads are cut to the missing width: leftPad("5","ab") needs one
                // character and gives "a5".
                return str2.substring(0, length2).concat(str);
            }
            char[] cArr2 = new char[length2];
            char[] charArray = str2.toCharArray();
            for (int i = 0; i < length2; i++) {
                cArr2[i] = charArray[i % length];
            }
            return new String(cArr2).concat(str);
        }
    }

    /**
     * Copies the non-whitespace characters into a buffer. For example, " a b " becomes "ab", and
     * an all-whitespace string becomes "".
     */
    public static String removeWhitespace(String str) {
        if (isEmpty(str)) {
            return str;
        }
        int length = str.length();
        char[] cArr = new char[length];
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (!Character.isWhitespace(str.charAt(i2))) {
                cArr[i] = str.charAt(i2);
                i++;
            }
        }
        // If nothing was removed, the same String instance is returned, not a copy.
        if (i == length) {
            return str;
        }
        return i == 0 ? "" : new String(cArr, 0, i);
    }

    /**
     * Two nulls or the same instance are equal; exactly one null is unequal; otherwise lengths,
     * then contents, are compared.
     */
    public static boolean equalStrings(String str, String str2) {
        if (str != str2) {
            if (str == null || str2 == null) {
                return false;
            }
            if (str.length() != str2.length()) {
                return false;
            }
            if (!str.equals(str2)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isNotBlank(CharSequence charSequence) {
        return !isBlank(charSequence);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Negative indices count back from the end, and out-of-range indices are clamped instead of
     * throwing.
     */
    public static String substring(String str, int i, int i2) {
        if (str == null) {
            return null;
        }
        if (i2 < 0) {
            // Example: substring("hello",-3,-1) turns the end into 4 and the start into 2, giving
            // "ll".
            i2 += str.length();
        }
        int i3 = i;
        if (i3 < 0) {
            i3 += str.length();
        }
        if (i2 > str.length()) {
            i2 = str.length();
        }
        int i4 = 0;
        // A start after the end gives "". A start still negative after adjustment is raised to 0,
        // so substring("abc",-5,2) gives "ab".
        if (i3 > i2) {
            return "";
        }
        if (i3 < 0) {
            i3 = 0;
        }
        if (i2 >= 0) {
            i4 = i2;
        }
        return str.substring(i3, i4);
    }
}
