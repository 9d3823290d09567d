/*
 * Operation whose result type is Kotlin Unit; MutableProperty's Setter extends it.
 */
package reflection;

import kotlin.Unit;

public interface ValueOperation<V> extends Operation<Unit> {
}
