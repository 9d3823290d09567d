/*
 * Invocable with const and lateinit flags, plus a PropertyAccessor type that is itself an
 * Operation.
 */
package reflection;

public interface Property<V> extends Invocable<V> {
    interface PropertyAccessor<V> extends Operation<V> {
    }

    boolean isConst();

    boolean isLateinit();
}
