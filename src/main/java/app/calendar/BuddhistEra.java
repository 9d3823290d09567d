/*
 * Defines a two-value era enum whose era number is its ordinal: 0 for BEFORE_BE and 1 for BE.
 * Among ChronoField values it answers only ERA and throws for the rest. It hands any other field
 * type to that field's own range, value and support methods. Precision queries return eras, and
 * chronology, zone, offset and local date or time queries return null. Serialization replaces the
 * constant with a SerializedEra proxy.
 */
package app.calendar;

import app.temporal.ChronoField;
import app.temporal.ChronoUnit2;
import app.temporal.Temporal;
import app.temporal.TemporalField;
import app.temporal.TemporalQueries;
import app.temporal.TemporalQuery;
import app.temporal.UnsupportedTemporalTypeException;
import app.temporal.ValueRange;
import text.Strings;

public enum BuddhistEra implements Era {
   BEFORE_BE,
   BE;

   @Override
   public final Temporal adjustInto(Temporal temporal) {
      // Writes the ordinal into the target's ERA field, so BE sets ERA to 1 and BEFORE_BE sets it
      // to 0.
      return temporal.with(this.ordinal(), ChronoField.ERA);
   }

   @Override
   public final ValueRange range(TemporalField field) {
      if(field == ChronoField.ERA) {
         return field.range();
      }
      if(field instanceof ChronoField) {
         throw new UnsupportedTemporalTypeException(Strings.concat("Unsupported field: ", field));
      }
      // A non-ChronoField field computes its own range for this era.
      return field.rangeRefinedBy(this);
   }

   @Override
   public final long getLong(TemporalField field) {
      if(field == ChronoField.ERA) {
         return this.ordinal();
      }
      if(field instanceof ChronoField) {
         throw new UnsupportedTemporalTypeException(Strings.concat("Unsupported field: ", field));
      }
      return field.getFrom(this);
   }

   @Override
   public final int get(TemporalField field) {
      // ERA skips the range check and returns the ordinal directly. Any other field reads getLong
      // first, then checks that value against the field's range as an int.
      return field == ChronoField.ERA?this.ordinal():this.range(field).checkValidIntValue(this.getLong(field), field);
   }

   // Serialization goes through a proxy object
   private Object writeReplace() {
      return new SerializedEra((byte)8, this);
   }

   @Override
   public final boolean isSupported(TemporalField field) {
      boolean supported;
      if(field instanceof ChronoField) {
         supported = field == ChronoField.ERA;
      } else {
         // A null field fails the instanceof test, lands here and yields false instead of
         // throwing.
         supported = field != null && field.isSupportedBy(this);
      }

      return supported;
   }

   @Override
   public final <R> R query(TemporalQuery<R> query) {
      return query == TemporalQueries.PRECISION?(R)ChronoUnit2.ERAS:(query != TemporalQueries.CHRONO && query != TemporalQueries.ZONE && query != TemporalQueries.ZONE_ID && query != TemporalQueries.OFFSET && query != TemporalQueries.LOCAL_DATE && query != TemporalQueries.LOCAL_TIME?query.queryFrom(this):null);
   }
}
