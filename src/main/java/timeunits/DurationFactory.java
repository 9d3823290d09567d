/*
 * Function that turns a Long count into a Duration of the ChronoUnit fixed at construction; with
 * MINUTES, apply(5L) gives a five-minute Duration. The input must be a non-null Long, or the cast
 * or unboxing fails.
 */
package timeunits;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalUnit;

import java.util.function.Function;

public final class DurationFactory implements Function {

    public final TemporalUnit unit;

    public DurationFactory(ChronoUnit chronoUnit) {
        this.unit = chronoUnit;
    }

    @Override
    public final Object apply(Object l) {
        return Duration.of(((Long)l).longValue(), this.unit);
    }
}
