package app.crypto;

/**
 * The Android Keystore could not be opened, or its PIN key could not be read or created.
 */
public class KeyAccessException extends EncryptionException {

    public KeyAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
