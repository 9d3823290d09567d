/*
 * Property that adds a Setter, which is a Unit-returning operation callable as a two-argument
 * function of receiver and value.
 */
package reflection;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public interface MutableProperty<T, V> extends ReadOnlyProperty<T, V>, Property<V> {
    interface Setter<T, V> extends ValueOperation<V>, Function2<T, V, Unit> {
    }

    Setter<T, V> getSetter();
}
