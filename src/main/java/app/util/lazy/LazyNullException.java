/*
 * NullPointerException subtype constructible with or without a detail message.
 */
package app.util.lazy;

public final class LazyNullException extends NullPointerException {

    public LazyNullException() {
    }

    public LazyNullException(String message) {
        super(message);
    }
}
