/*
 * Context element that hands out an intercepted continuation and releases it.
 */
package coroutine;

public interface ContinuationInterceptor extends CoroutineContext.Element2 {
    Continuation2 interceptContinuation();

    void releaseInterceptedContinuation();
}
