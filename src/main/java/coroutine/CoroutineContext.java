/*
 * Context lookup contract whose nested element type is itself a context.
 */
package coroutine;

public interface CoroutineContext {
    Element2 get();

    interface Element2 extends CoroutineContext {}
}
