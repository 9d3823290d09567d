package temporal;

import org.threeten.bp.temporal.TemporalUnit;
import org.threeten.bp.temporal.Temporal;

public abstract class AbstractTemporal extends AbstractTemporalAccessor implements Temporal {

    /**
     * minus is built on plus, so subclasses only need to implement plus for both directions.
     */
    @Override
    public Temporal minus(long amountToAdd, TemporalUnit unit) {
        // Long.MIN_VALUE cannot be negated, so it is subtracted in two steps
        return (amountToAdd == Long.MIN_VALUE ? plus(Long.MAX_VALUE, unit).plus(1, unit) : plus(-amountToAdd, unit));
    }
}
