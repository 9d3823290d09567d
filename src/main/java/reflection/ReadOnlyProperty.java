/*
 * Property that can be read as a one-argument function of its receiver; get returns the value,
 * getDelegate the delegate object and getGetter the accessor.
 */
package reflection;

import kotlin.jvm.functions.Function1;

public interface ReadOnlyProperty<T, V> extends Property<V>, Function1<T, V> {
    interface Getter<T, V> extends Property.PropertyAccessor<V>, Function1<T, V> {
    }

    Object getDelegate(T t);

    V get(T t);

    ReadOnlyProperty.Getter<T, V> getGetter();
}
