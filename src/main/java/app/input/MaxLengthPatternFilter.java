/*
 * Input filter that refuses any insertion once the text before the cursor is 7 characters long,
 * and otherwise accepts an edit only if the whole resulting text matches the pattern (validate
 * returns null to accept, "" to drop).
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public final class MaxLengthPatternFilter implements InputFilter {

    public final Pattern pattern;
    public final int maxLength = 7;

    public MaxLengthPatternFilter(final Pattern pattern) {

        this.pattern = pattern;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                     int dstart, int dend) {

        CharSequence cs = dest.subSequence(0, dstart);
        CharSequence cs2 = source.subSequence(start, end);

        // Only the part before the cursor is counted: with "1234567" and the cursor at its end,
        // any typed character is dropped.
        if (cs.length() == this.maxLength) {

            return "";

        } else {

            return AmountFormatter.validate(this.pattern, TextUtils.concat(
                    cs, cs2, dest.subSequence(dend, dest.length())));
        }
    }
}
