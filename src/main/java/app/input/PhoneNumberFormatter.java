/*
 * Formats a phone number for display: strips whitespace, drops a leading "48" country code, and
 * splits the rest into groups of three digits separated by spaces.
 */
package app.input;

import android.text.InputFilter;

import app.util2.TextUtils2;

import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberEditText;

public final class PhoneNumberFormatter {

    public static String formatPhone(final PhoneNumberEditText input, final String string) {

        // Besides stripping whitespace, this call replaces all of the field's input filters with
        // an 11-character length limit.
        final String phone = limitAndStrip(input, 11, string);
        final String subString = TextUtils2.substring(phone, 0, 2);

        // When the first two characters are "48", groupDigits receives only what follows them;
        // otherwise it gets the whole stripped number.
        return groupDigits(subString.equals("48") ? TextUtils2.substring(phone, 2, phone.length()) : phone);
    }

    public static String limitAndStrip(final PhoneNumberEditText input, final int maxLength,
                                       final String string) {

        final InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);

        input.setFilters(new InputFilter[] {lengthFilter});

        return string.replaceAll("\\s", "");
    }

    public static String groupDigits(final String string) {

        // Capacity allows one separator per three characters plus one, enough for every space the
        // loop adds.
        final StringBuilder stringBuilder = new StringBuilder(string.length() + (string.length() / 3)
                * 1 + 1);

        String separator = "";

        // For "1234567" the loop yields "123 456 7": the last group holds whatever is left, and no
        // separator precedes the first.
        for (int i = 0; i < string.length(); i += 3) {

            stringBuilder.append(separator);

            stringBuilder.append(string.substring(i, Math.min(i + 3, string.length())));

            separator = " ";
        }

        return stringBuilder.toString();
    }
}
