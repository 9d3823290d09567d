package app.exceptions;

/**
 * The keyguard service is not available, so it cannot be told whether the device is secured.
 */
public class KeyguardException extends Exception {

    public KeyguardException() {
        super("KeyguardManager is not available");
    }
}
