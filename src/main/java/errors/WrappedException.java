package errors;

/**
 * A checked failure passed on unchecked, so callers need no try/catch (used by
 * EncryptedSharedPreferencesWorker when the encrypted preferences cannot be opened).
 */
public class WrappedException extends RuntimeException {

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
