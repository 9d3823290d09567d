package app.crypto;

/**
 * The PIN stored for a profile could not be decrypted (nothing stored, or the stored value is damaged).
 */
public class DecryptionException extends Exception {

    public DecryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
