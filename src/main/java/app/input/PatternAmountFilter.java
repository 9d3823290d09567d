/*
 * Input filter that checks each edit against one of four patterns chosen by the length of the text
 * before the cursor; AmountFormatter.validate returns null to accept the edit or an empty string
 * to drop the inserted text.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public final class PatternAmountFilter implements InputFilter {

    public final Pattern pattern10;
    public final Pattern pattern11;
    public final Pattern pattern12;
    public final Pattern fullPattern;

    public PatternAmountFilter(final Pattern pattern10, final Pattern pattern11, final Pattern pattern12,
                               final Pattern fullPattern) {

        this.pattern10 = pattern10;
        this.pattern11 = pattern11;
        this.pattern12 = pattern12;
        this.fullPattern = fullPattern;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                     int dstart, int dend) {

        CharSequence cs = dest.subSequence(0, dstart);
        CharSequence cs2 = source.subSequence(start, end);
        CharSequence newValue = TextUtils.concat(cs, cs2);

        // At 10, 11 or 12 characters before the cursor only that prefix plus the inserted text is
        // matched, ignoring text after the cursor; at 13 every insertion is refused; at any other
        // length the whole resulting text must match fullPattern.
        switch (cs.length()) {
            case 10:
                return AmountFormatter.validate(this.pattern10, newValue);
            case 11:
                return AmountFormatter.validate(this.pattern11, newValue);
            case 12:
                return AmountFormatter.validate(this.pattern12, newValue);
            case 13:
                return "";
            default:
                return AmountFormatter.validate(this.fullPattern, TextUtils.concat(cs, cs2,
                        dest.subSequence(dend, dest.length())));
        }
    }
}
