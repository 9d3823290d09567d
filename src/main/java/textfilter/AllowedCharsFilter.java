/*
 * Returns null to accept the typed text when it matches the shared allowed pattern; otherwise
 * returns that text with every character outside the allowed set removed.
 */
package textfilter;

import android.text.InputFilter;
import android.text.Spanned;

public final class AllowedCharsFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence s, int i, int i1, Spanned spanned, int i2, int i3) {
        return !AllowedCharsHolder.allowedPattern.matcher(s).matches() ?
                s.toString().replaceAll("[^A-Za-z0-9\r\n!#$%&’'()*+,./:;=?@^_`ÓóĄąĆćĘęŁłŃńŚśŹźŻż -]", "")
                : null;
    }
}
