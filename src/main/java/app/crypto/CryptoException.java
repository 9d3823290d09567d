package app.crypto;

/**
 * An RSA or Android Keystore operation failed (key lookup, key generation, encryption or
 * decryption); the cause is the security exception that was raised.
 */
public class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
