/*
 * A ClassCastException subtype whose only constructor takes a message string.
 */
package app.util.lazy;

public final class LazyCastException extends ClassCastException {
    public LazyCastException(String message) {
        super(message);
    }
}
