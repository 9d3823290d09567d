/*
 * Encrypts and decrypts strings with RSA/ECB/PKCS1 by cutting data into blocks the cipher accepts,
 * and reads RSA public keys from Base64 or from the Android keystore. encryptRsa turns UTF-8 text
 * into Base64 ciphertext and decryptRsa reverses it, both through processInBlocks. Checked
 * failures are wrapped in CryptoException, which decryptRsa rethrows without declaring it.
 */
package app.security;

import android.os.Build;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import android.util.Base64;

import app.util2.ArrayUtils;

import app.crypto.CryptoException;

public final class RsaCipherUtil {
    // RSA works on limited block sizes: 245 bytes of plaintext in, 256 bytes of ciphertext out
    public static byte[] processInBlocks(Cipher cipher, byte[] source, int mode) throws BadPaddingException, IllegalBlockSizeException {
        byte[] mutable = new byte[0];
        // 245 = 256 - 11 bytes of PKCS#1 padding, which fits a 2048-bit key whose every ciphertext
        // block is 256 bytes. Decryption therefore expects input in whole 256-byte blocks.
        int len_ = mode == Cipher.ENCRYPT_MODE ? 245 : 256;
        byte[] cache = new byte[Math.min(source.length, len_)];

        for (int i = 0; i < source.length; i++) {
            // Encrypting 500 bytes: block one flushes at i=245. The next cache is 245 bytes
            // because 490 does not pass 500. At i=490, 490+245 > 500, so the last cache holds 10
            // bytes. Output is 3 × 256 = 768 bytes.
            if (i > 0 && i % len_ == 0) {
                mutable = ArrayUtils.concat(mutable, cipher.doFinal(cache));
                int remainder = i + len_ > source.length ? source.length - i : len_;
                // Each cache is sized to exactly the bytes left, so the final block carries no
                // trailing zero bytes.
                cache = new byte[remainder];
            }
            cache[i % len_] = source[i];
        }
        // Flushes the last, possibly short, block. Empty input still makes one doFinal call on an
        // empty array.
        mutable = ArrayUtils.concat(mutable, cipher.doFinal(cache));
        return mutable;
    }

    public static PublicKey parsePublicKey(String keyString) throws CryptoException {
        try {
            // Flag 0 is Base64.DEFAULT, the standard alphabet. A malformed string raises
            // IllegalArgumentException, caught below.
            byte[] arr = Base64.decode(keyString, 0);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec spec = new X509EncodedKeySpec(arr);
            return keyFactory.generatePublic(spec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            Throwable message = e;
            throw new CryptoException(e.getMessage(), message);
        }
    }

    public static String decryptRsa(String string, Key key) {
        try {
            try {
                // Flag 10 is URL_SAFE | NO_WRAP, matching encryptRsa's output, so only text
                // encoded that way decodes correctly.
                byte[] arrayBase64 = Base64.decode(string, 10);
                // No provider is named here, unlike createRsaCipher, which encryptRsa uses.
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);

                byte[] bytes = processInBlocks(cipher, arrayBase64, Cipher.DECRYPT_MODE);
                String cipherString = new String(bytes, StandardCharsets.UTF_8);
                return cipherString;
            } catch (BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                Throwable cause = e;
                throw new CryptoException("Problem podczas odszyfrowywania danych algorytmem RSA", cause);
            }
        } catch (Throwable thrown) {
            // The outer catch also catches the CryptoException thrown above and rethrows it
            // undeclared, so callers see it as unchecked.
            throw sneakyThrow(thrown);
        }
    }

    public static String encryptRsa(String string, PublicKey key) throws CryptoException {
        try {
            Cipher cipher = createRsaCipher();
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] arrayString = string.getBytes(StandardCharsets.UTF_8);

            byte[] bytes = processInBlocks(cipher, arrayString, Cipher.ENCRYPT_MODE);
            // URL-safe Base64 with no line breaks, the form decryptRsa decodes.
            String cipherString = Base64.encodeToString(bytes, 10);
            return cipherString;
        } catch (BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | NoSuchProviderException e) {
            Throwable cause = e;
            throw new CryptoException("Problem podczas szyfrowania danych algorytmem RSA", cause);
        }
    }

    public static Cipher createRsaCipher() throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        return cipher;
    }

    public static PublicKey loadPublicKey(KeyStore keyStore, int apiLevel) throws CryptoException {
        try {
            keyStore.load(null);

            PublicKey publicK;
            // apiLevel is supplied by the caller. From M upward the certificate is read under the
            // alias "AndroidKeyStore"; below M it comes from a private-key entry under a separate
            // alias.
            if (apiLevel >= Build.VERSION_CODES.M) {
                Certificate cert = keyStore.getCertificate("AndroidKeyStore");
                publicK = cert.getPublicKey();
            } else {
                String alias = "pl.com.bravivex.mobilenet.rsa_key_alias";
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
                Certificate cert = privateKeyEntry.getCertificate();
                publicK = cert.getPublicKey();
            }
            return publicK;
        } catch (IOException | CertificateException | NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException e) {
            Throwable cause = e;
            throw new CryptoException("Problem podczas odczytywania RSA z Android Keystore", cause);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast is erased, so the
        // original throwable is thrown unchanged. The RuntimeException return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
