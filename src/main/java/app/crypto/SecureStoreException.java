package app.crypto;

/**
 * The encrypted PIN could not be written to or removed from the app's secure store.
 */
public class SecureStoreException extends EncryptionException {

    public SecureStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
