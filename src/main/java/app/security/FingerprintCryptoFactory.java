/*
 * Builds the crypto object that a fingerprint authentication is bound to: an AES/CBC/PKCS7 cipher
 * in encrypt mode over a keystore key that needs user authentication. With regenerate true it
 * first generates the key under the fixed alias; otherwise it relies on a key already stored
 * there. Setup failures are wrapped in CryptoException. A permanently invalidated key surfaces as
 * KeyInvalidatedException, which a caller can answer by calling again with regenerate true.
 */
package app.security;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import app.crypto.CryptoException;
import app.crypto.KeyInvalidatedException;

public final class FingerprintCryptoFactory {
    public static FingerprintManager.CryptoObject createFingerprintCrypto(boolean regenerate) throws KeyStoreException, CryptoException, KeyInvalidatedException {
        Cipher cipher;
        // A KeyStoreException from getInstance escapes unwrapped, as the signature declares.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        if (regenerate) {
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyStore.load(null);
                int purposes = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
                // With user authentication required, the cipher can initialise but cannot process
                // data until a fingerprint authentication using this CryptoObject succeeds.
                KeyGenParameterSpec.Builder keyGenParameterBuilder = new KeyGenParameterSpec.Builder("mobilenet_fingerprint_key", purposes).setBlockModes(new String[]{"CBC"}).setUserAuthenticationRequired(true).setEncryptionPaddings(new String[]{KeyProperties.ENCRYPTION_PADDING_PKCS7});
                // On API 24 and above the key is also invalidated when a new fingerprint is enrolled.
                if (Build.VERSION.SDK_INT >= 24) {
                    keyGenParameterBuilder.setInvalidatedByBiometricEnrollment(true);
                }
                // The generator writes the new key into the keystore under the same alias read
                // back below.
                keyGenerator.init(keyGenParameterBuilder.build());
                keyGenerator.generateKey();
            } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
                Throwable cause = e;
                throw new CryptoException("Błąd generowania klucza", cause);
            }
        }
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            keyStore.load(null);
            // The key entry has no password, so null is passed.
            SecretKey key = (SecretKey) keyStore.getKey("mobilenet_fingerprint_key", null);
            try {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            } catch (KeyPermanentlyInvalidatedException e) {
                throw new KeyInvalidatedException();
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | UnrecoverableKeyException | CertificateException | IOException | KeyStoreException e) {
            Throwable cause = e;
            throw new CryptoException("Błąd generowania cipher", cause);
        }
        return new FingerprintManager.CryptoObject(cipher);
    }
}
