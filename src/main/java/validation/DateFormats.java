package validation;

import j$.time.format.DateTimeFormatter;

import java.util.Locale;
import timeformat.DateFormatter;
import timeformat.DatePatternBuilder;

public final class DateFormats {

    /**
     * Same pattern and locale as dateFormatter; MultiModeValidator parses with this one.
     */
    public static final DateFormatter polishDateFormat;
    public static final DateTimeFormatter dateFormatter;

    static {
        final Locale polishLocale = new Locale("pl", "PL");

        final DatePatternBuilder builder = new DatePatternBuilder();
        builder.appendPattern("dd MMMM yyyy");
        polishDateFormat = builder.toFormatter(polishLocale);

        dateFormatter = DateTimeFormatter.ofPattern(
                "dd MMMM yyyy", polishLocale
        );
    }

}
