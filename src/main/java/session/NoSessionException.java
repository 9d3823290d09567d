package session;

/**
 * No login session is stored, so the logged-in profile cannot be read (thrown by SessionStore).
 */
public class NoSessionException extends RuntimeException {

    public NoSessionException() {
        super("No session stored");
    }
}
