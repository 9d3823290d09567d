package app.crypto;

/**
 * A PIN could not be put into the secure PIN store (its key is unavailable or the store cannot be
 * written).
 */
public class EncryptionException extends Exception {

    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
