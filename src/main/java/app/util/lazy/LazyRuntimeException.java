/*
 * Unchecked RuntimeException subtype whose only constructor passes a message to super.
 */
package app.util.lazy;

public final class LazyRuntimeException extends RuntimeException {

    public LazyRuntimeException(String message) {
        super(message);
    }
}
