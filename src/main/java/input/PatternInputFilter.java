package input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

import app.input.AmountFormatter;

/**
 * Accepts an edit only when the whole text after it still matches the pattern.
 */
public final class PatternInputFilter implements InputFilter {
    public final Pattern pattern;

    public PatternInputFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence newValue = TextUtils.concat(dest.subSequence(0, dstart), source.subSequence(start, end),
                dest.subSequence(dend, dest.length()));
        // null keeps the edit, an empty string drops it.
        return AmountFormatter.validate(pattern, newValue);
    }
}
