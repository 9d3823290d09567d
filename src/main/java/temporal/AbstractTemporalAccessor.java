/*
 * Gives temporal accessors default range, get and query methods that rest on the subclass's
 * isSupported and getLong. get reads getLong and checks the result against range as an int. range
 * answers ChronoFields from the field's own range and leaves other fields to refine against this
 * object.
 */
package temporal;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

import text.Strings;

/**
 * Default implementations of {@code range}, {@code get} and {@code query}
 * for temporal accessors.
 */
public abstract class AbstractTemporalAccessor implements TemporalAccessor {

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            if (isSupported(field)) {
                return field.range();
            }
            // An unsupported ChronoField throws instead of returning a range.
            throw new UnsupportedTemporalTypeException(Strings.concat("Unsupported field: ", field));
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public int get(TemporalField field) {
        // Throws when the long value falls outside the range or does not fit in an int.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        // Zone ID, precision and chronology queries answer null; any other query is asked to read
        // from this object.
        if (query == TemporalQueries.zoneId() ||
                query == TemporalQueries.precision() ||
                query == TemporalQueries.chronology()) {
            return null;
        }
        return query.queryFrom(this);
    }

}
