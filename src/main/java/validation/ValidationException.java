package validation;

/**
 * Thrown when data to be shown fails a check; the message is meant for the user.
 */
public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
