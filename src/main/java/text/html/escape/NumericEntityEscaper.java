package text.html.escape;

import java.io.IOException;
import java.io.Writer;

public final class NumericEntityEscaper extends CodePointTranslator {
    public final int below, above;
    
    public NumericEntityEscaper(final int below, final int above) {
        this.below = below;
        this.above = above;
    }
    
    @Override
    public final boolean matchesCodePoint(final int codePoint, final Writer out) throws IOException {
        // Both bounds are inclusive. A matching code point is written as a decimal reference, so
        // 233 becomes "&#233;".
        if (codePoint >= this.below && codePoint <= this.above) {
            out.write("&#");
            out.write(
                Integer.toString(codePoint, 10)
            );
            out.write(';');
            return true;
        }
        return false;
    }
}
