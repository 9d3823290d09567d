/*
 * Matches UTF-16 surrogate values 55296 to 57343 and writes nothing, so each matched char is
 * dropped.
 */
package text.html.escape;

import java.io.Writer;

public final class SurrogateMatcher extends CodePointTranslator {

    @Override
    public final boolean matchesCodePoint(final int codePoint, final Writer out) {
        return codePoint >= 55296 && codePoint <= 57343;
    }

}
