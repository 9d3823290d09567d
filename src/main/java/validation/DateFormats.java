/*
 * Builds two formatters once, at class load, for the Polish long date pattern "dd MMMM yyyy" with
 * full month names. polishDateFormat works with the ThreeTen backport types and dateFormatter with
 * java.time; MultiModeValidator parses with polishDateFormat.
 */
package validation;

import java.time.format.DateTimeFormatter;

import java.util.Locale;
import org.threeten.bp.format.DateTimeFormatterBuilder;

public final class DateFormats {

    public static final org.threeten.bp.format.DateTimeFormatter polishDateFormat;
    public static final DateTimeFormatter dateFormatter;

    static {
        final Locale polishLocale = new Locale("pl", "PL");

        final DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.appendPattern("dd MMMM yyyy");
        polishDateFormat = builder.toFormatter(polishLocale);

        dateFormatter = DateTimeFormatter.ofPattern(
                "dd MMMM yyyy", polishLocale
        );
    }

}
