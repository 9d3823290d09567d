/*
 * Rejects text that has more than three lines.
 */
package validation;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import app.util2.TextUtils2;

/**
 * Walidator górnego ograniczenia liczby linii tekstu
 */
public final class LineCountValidator extends Validator {

    public final int maxLines;

    public LineCountValidator() {
        this.maxLines = 3;
        this.errorMessage = BSMobileNet.context.getString(R.string.string_line_count_invalid);
    }

    @Override
    public boolean validate(final String value) {

        // Lines are counted as System.lineSeparator() occurrences plus one. With "\n", the text
        // "a\nb\nc" gives 2 + 1 = 3 and passes, and empty text counts as one line.
        int lines = TextUtils2.countMatches(value, System.lineSeparator()) + 1;

        return lines <= maxLines;
    }

}
