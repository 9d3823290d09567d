package app.crypto;

/**
 * The key that protects a stored secret could not be read or created.
 */
public class CryptoKeyException extends Exception {

    public CryptoKeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
