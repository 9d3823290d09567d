/*
 * Callback contract exposing a context and resuming with a result object.
 */
package coroutine;

public interface Continuation2<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
