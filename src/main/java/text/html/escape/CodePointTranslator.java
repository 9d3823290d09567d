/*
 * Turns a yes/no test on the code point at index max into a translator step: a match reports one
 * consumed char, and no match reports zero.
 */
package text.html.escape;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.text.translate.CharSequenceTranslator;

public abstract class CodePointTranslator extends CharSequenceTranslator {

    public abstract boolean matchesCodePoint(int ch, Writer out) throws IOException;

    @Override
    public final int translate(CharSequence str, int max, Writer out) throws IOException {
        return this.matchesCodePoint(Character.codePointAt(str, max), out) ? 1 : 0;
    }
}
