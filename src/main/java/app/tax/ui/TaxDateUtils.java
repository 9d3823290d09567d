/*
 * Holds small helpers for tax forms: an ordered table of month names and two conversions to int
 * values.
 */
package app.tax.ui;

import java.time.LocalDate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.Map;
import java.util.TreeMap;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.IdentifierType;

public final class TaxDateUtils {

    public static final TreeMap<Integer, String> monthNames;

    static {
        // Collectors.toMap would throw on a duplicate key. Each of keys 1 to 12 appears exactly
        // once.
        final Map<Integer, String> months = Stream.of(new SimpleImmutableEntry<>(1, "stycze\u0144"), new SimpleImmutableEntry<>(2, "luty")
                , new SimpleImmutableEntry<>(3, "marzec"), new SimpleImmutableEntry<>(4, "kwiecie\u0144"), new SimpleImmutableEntry<>(5, "maj"), new SimpleImmutableEntry<>(6, "czerwiec")
                , new SimpleImmutableEntry<>(7, "lipiec"), new SimpleImmutableEntry<>(8, "sierpie\u0144")
                , new SimpleImmutableEntry<>(9, "wrzesie\u0144"), new SimpleImmutableEntry<>(10, "pa\u017adziernik")
                , new SimpleImmutableEntry<>(11, "listopad")
                , new SimpleImmutableEntry<>(12, "grudzie\u0144"))
            .collect(Collectors.toMap(SimpleImmutableEntry::getKey, SimpleImmutableEntry::getValue));
        // toMap gives no iteration order, so the entries are copied into a TreeMap, which iterates
        // from key 1 up to 12.
        monthNames = new TreeMap<>(months);
    }

    public static int currentYear() {
        // Uses the device clock and the default time zone, so near midnight on 31 December the
        // result can differ from the year in another zone.
        return LocalDate.now().getYear();
    }

    public static int identifierTypeCode(final IdentifierType identifierType) {
        // Null maps to 0, and each constant maps to its 1-based position: the first declared
        // constant gives 1 and the third gives 3. Reordering the enum changes the codes.
        return identifierType == null ? 0 : identifierType.ordinal() + 1;
    }
}
