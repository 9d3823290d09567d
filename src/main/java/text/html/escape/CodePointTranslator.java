package text.html.escape;

import java.io.IOException;
import java.io.StringWriter;

import translate.Translator;

public abstract class CodePointTranslator extends Translator {

    public abstract boolean matchesCodePoint(int ch, StringWriter out) throws IOException;

    /**
     * Looks at the code point at index max and reports 1 consumed on a match, otherwise 0.
     */
    @Override
    public final int translate(String str, int max, StringWriter out) throws IOException {
        return this.matchesCodePoint(Character.codePointAt(str, max), out) ? 1 : 0;
    }
}
