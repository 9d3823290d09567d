package app.util;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import app.crypto.CryptoException;
import lombok.SneakyThrows;

public final class KeystoreHelper {

    public static Key loadKeystoreKey() throws KeyStoreException, CryptoException {
        // The exception from getInstance is thrown as it is, not as CryptoException.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        try {
            // The keystore must be loaded before any read. Android Keystore takes no input stream.
            keyStore.load(null);
            // Reads the entry whose alias is "AndroidKeyStore", with no password. It returns null
            // when no such entry exists.
            return keyStore.getKey("AndroidKeyStore", null);
        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException |
                 UnrecoverableEntryException e) {
            // The caught exception is passed on as the cause.
            throw new CryptoException("Problem podczas odczytywania RSA z Android Keystore", e);
        }
    }
}
