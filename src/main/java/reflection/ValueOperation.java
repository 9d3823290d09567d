package reflection;

import core.Unit;

/**
 * An operation whose result type is always Unit, whatever V is.
 */
public interface ValueOperation<V> extends Operation<Unit> {
}
