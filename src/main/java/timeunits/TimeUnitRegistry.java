/*
 * Registry of converters between a java.time Duration and a count of one ChronoUnit, keyed by unit
 * name from NANOS to DAYS. Each UnitConverter pairs a Duration-to-Long function with a
 * DurationFactory for the reverse direction. The static map is filled once at class load, and
 * describeUnits lists its keys for messages. An instance only carries the converter its caller
 * chose.
 */
package timeunits;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.stream.Collectors;

import mappers.CaseMapper;
import mappers.ChoiceMapper;
import mappers.KindMapper;
import mappers.ListFlattener;
import mappers.MultiMapper;
import mappers.SwitchMapper;

import java.util.LinkedHashMap;
import java.util.function.Function;

import app.serial.meta.MessageMapper;

public final class TimeUnitRegistry {
    // Unit name -> converters between Duration and a count of that unit.
    public static final LinkedHashMap units;
    public final UnitConverter converter;

    static {
        // Insertion order is kept so that describeUnits lists units from smallest to largest.
        LinkedHashMap map = new LinkedHashMap();
        UnitConverter unitConverter = new UnitConverter(new MultiMapper(2), new DurationFactory(ChronoUnit.NANOS));
        // Keys are ChronoUnit names such as "HALF_DAYS", so a lookup must use that exact
        // upper-case form; units not registered here, such as WEEKS, are absent from the map.
        map.put(ChronoUnit.NANOS.name(), unitConverter);
        UnitConverter ofTimeUnit2 = new UnitConverter(new MessageMapper(2), new DurationFactory(ChronoUnit.MICROS));
        map.put(ChronoUnit.MICROS.name(), ofTimeUnit2);
        UnitConverter ofTimeUnit3 = new UnitConverter(new CaseMapper(2), new DurationFactory(ChronoUnit.MILLIS));
        map.put(ChronoUnit.MILLIS.name(), ofTimeUnit3);
        UnitConverter ofTimeUnit4 = new UnitConverter(new SwitchMapper(1), new DurationFactory(ChronoUnit.SECONDS));
        map.put(ChronoUnit.SECONDS.name(), ofTimeUnit4);
        UnitConverter ofTimeUnit5 = new UnitConverter(new ChoiceMapper(1), new DurationFactory(ChronoUnit.MINUTES));
        map.put(ChronoUnit.MINUTES.name(), ofTimeUnit5);
        UnitConverter ofTimeUnit6 = new UnitConverter(new ListFlattener(1), new DurationFactory(ChronoUnit.HOURS));
        map.put(ChronoUnit.HOURS.name(), ofTimeUnit6);
        UnitConverter ofTimeUnit7 = new UnitConverter(new KindMapper(1), new DurationFactory(ChronoUnit.HALF_DAYS));
        map.put(ChronoUnit.HALF_DAYS.name(), ofTimeUnit7);
        // For DAYS, ValueExtractor kind 0 turns a Duration into its count of whole days.
        UnitConverter ofTimeUnit8 = new UnitConverter(new ValueExtractor(0), new DurationFactory(ChronoUnit.DAYS));
        map.put(ChronoUnit.DAYS.name(), ofTimeUnit8);

        // Published only after all eight entries are in place.
        units = map;
    }

    /**
     * Produces every key quoted and comma-separated, from "NANOS", "MICROS" through to "DAYS".
     */
    public static String describeUnits() {
        return new StringBuilder("\"").append(
                (String) units.keySet().stream().collect(Collectors.joining("\", \""))).append("\"").toString();
    }

    public TimeUnitRegistry(UnitConverter unitConverter) {
        this.converter = unitConverter;
    }

    /**
     * The raw Function arguments are stored in typed fields without a check, so a wrong function
     * fails only when it is called.
     */
    public static final class UnitConverter {
        public UnitConverter(Function function, DurationFactory function2) {
            this.toLong = function;
            this.toDuration = function2;
        }

        public final Function<Duration, Long> toLong;
        public final Function<Long, Duration> toDuration;
    }
}
