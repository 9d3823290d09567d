/*
 * Base for eras where ERA is the only supported ChronoField and its value is getValue(). getLong,
 * get and adjustInto use getValue directly for ERA, reject other ChronoFields, and leave
 * non-chrono fields to the field itself. query reports ERAS as the precision and null for the
 * chronology, zone, offset and local date and time queries.
 */
package temporal;

import org.threeten.bp.chrono.Era;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import text.Strings;

/**
 * Base class for eras: of the chrono fields only ERA is supported.
 */
public abstract class EraBasedDate extends AbstractTemporalAccessor implements Era {

    @Override
    public final long getLong(TemporalField field) {
        if (field == ChronoField.ERA) {
            return getValue();
        }
        if (field instanceof ChronoField) {
            // Every ChronoField other than ERA is unsupported for an era.
            throw new UnsupportedTemporalTypeException(Strings.concat("Unsupported field: ", field));
        }
        return field.getFrom(this);
    }

    @Override
    public final boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField) {
            return field == ChronoField.ERA;
        }
        // A null field returns false here, since null is not a ChronoField.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public final Temporal adjustInto(Temporal temporal) {
        // Sets the target's ERA field to this era's value.
        return temporal.with(ChronoField.ERA, getValue());
    }

    @Override
    public final int get(TemporalField field) {
        // ERA skips the range check and returns getValue directly.
        if (field == ChronoField.ERA) {
            return getValue();
        }
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public final <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.precision()) {
            return (R) ChronoUnit.ERAS;
        }
        // Chronology, zone, zone ID, offset, local date and local time queries all answer null;
        // any other query is asked to read from this era.
        if (query != TemporalQueries.chronology() && query != TemporalQueries.zone()
                && query != TemporalQueries.zoneId() && query != TemporalQueries.offset()
                && query != TemporalQueries.localDate() && query != TemporalQueries.localTime()) {
            return query.queryFrom(this);
        }
        return null;
    }
}
