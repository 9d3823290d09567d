package text.html.escape;

import java.io.IOException;
import java.io.StringWriter;

import translate.Translator;

public final class CompositeTranslator extends Translator {
    
    public final Translator[] translators;
    
    public CompositeTranslator(final Translator... translators) {
        this.translators = translators;
    }
    
    @Override
    public final int translate(String str, int max, StringWriter out) throws IOException {
        // Translators are tried in array order, and the first nonzero result wins. Earlier entries
        // therefore take precedence. Returns 0 when none match.
        for (Translator translator : this.translators) {
            int consumed = translator.translate(str, max, out);
            if (consumed != 0) {
                return consumed;
            }
        }

        return 0;
    }

}
