/*
 * Replaces the longest key found at the current position with its mapped value and consumes that
 * many chars; it reports zero when no key matches.
 */
package text.html.escape;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

import org.apache.commons.text.translate.CharSequenceTranslator;

public final class LookupTranslator extends CharSequenceTranslator {
    
    public final HashMap<String, CharSequence> lookup;
    
    public final int maxLength, minLength;
    
    /**
     * A later pair with a repeated key overwrites an earlier one. With no pairs, minLength stays
     * Integer.MAX_VALUE, so translate never matches.
     */
    public LookupTranslator(final CharSequence[]... lookup) {
        this.lookup = new HashMap<String, CharSequence>();
        int minimum = Integer.MAX_VALUE;
        int maximum = 0;
        for (CharSequence[] value : lookup) {
            this.lookup.put(
                value[0].toString(), value[1]
            );
            final int key = value[0].length();
            if (key < minimum) {
                minimum = key;
            }
            if (key > maximum) {
                maximum = key;
            }
        }
        this.minLength = minimum;
        this.maxLength = maximum;
    }
    
    @Override
    public final int translate(CharSequence str, int max, Writer out) throws IOException {
        // Caps the tried length at the chars left: with maxLength 3, a 5-char input and index 4,
        // only length 1 is tried.
        int len = this.maxLength;
        if (max + len > str.length()) {
            len = str.length() - max;
        }
        for (int i = len; i >= this.minLength; i--) {
            CharSequence value = this.lookup.get(
                str.subSequence(max, max + i).toString()
            );
            if (value != null) {
                out.write(value.toString());
                return i;
            }
        }
        return 0;
    }
}
