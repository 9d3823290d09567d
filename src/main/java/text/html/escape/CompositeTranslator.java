/*
 * Combines translators and tries them in array order at each position. The first one that consumes
 * chars wins, so earlier entries take precedence; zero means none matched.
 */
package text.html.escape;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.text.translate.CharSequenceTranslator;

public final class CompositeTranslator extends CharSequenceTranslator {
    
    public final CharSequenceTranslator[] translators;
    
    public CompositeTranslator(final CharSequenceTranslator... translators) {
        // The array is kept as passed, not copied.
        this.translators = translators;
    }
    
    @Override
    public final int translate(CharSequence str, int max, Writer out) throws IOException {
        for (CharSequenceTranslator translator : this.translators) {
            int consumed = translator.translate(str, max, out);
            if (consumed != 0) {
                return consumed;
            }
        }

        return 0;
    }

}
