/*
 * Makes sure an RSA key pair exists in the Android keystore and returns its public key.
 * getOrCreatePublicKey asks hasRsaKey whether the alias holds both a certificate and a key,
 * generates a pair from GeneratorSpec's spec if not, then reads the public key through
 * RsaCipherUtil.loadPublicKey. Every failure comes out as CryptoException.
 */
package app.security;

import android.os.Build;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import pl.com.bravivex.mobilenet.model.builder.GeneratorSpec;

import app.crypto.CryptoException;

public final class RsaKeyManager {
    public static PublicKey getOrCreatePublicKey() throws CryptoException {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // A CryptoException from generation is caught here and rewrapped.
            if (!hasRsaKey(keyStore)) generateRsaKey();
        } catch (IOException | CertificateException | NoSuchAlgorithmException | CryptoException | KeyStoreException | UnrecoverableKeyException e) {
            Throwable cause = e;
            throw new CryptoException("Problem z RSA", cause);
        }
        // The keystore is loaded again inside loadPublicKey. On M and above it reads the same
        // alias that hasRsaKey checked.
        return RsaCipherUtil.loadPublicKey(keyStore, Build.VERSION.SDK_INT);
    }

    public static void generateRsaKey() throws CryptoException {
        try {
            KeyPairGenerator generator;
            AlgorithmParameterSpec spec;
            generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            spec = GeneratorSpec.buildRSAGeneratorSpec();
            try {
                // Parameter errors are wrapped here. Provider or algorithm lookup failures from
                // getInstance go to the outer catch, which has its own message.
                generator.initialize(spec);
                generator.generateKeyPair();
            } catch (InvalidAlgorithmParameterException e) {
                Throwable cause = e;
                throw new CryptoException("Problem podczas generowania RSA w Android KeyStore", cause);
            }
        } catch (NoSuchProviderException | NoSuchAlgorithmException e) {
            Throwable cause = e;
            throw new CryptoException("Problem podczas generowania RSA w Android Keystore", cause);
        }
    }

    public static boolean hasRsaKey(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        String keyAlias = "AndroidKeyStore";
        Certificate cert = keyStore.getCertificate(keyAlias);
        // With no certificate under the alias, this returns false before reading the key.
        if (cert == null) return false;
        PublicKey initialPublicKey = cert.getPublicKey();
        Key initialKey = keyStore.getKey(keyAlias, null);
        // The pair counts as present only when both the certificate's public key and the key entry
        // are non-null.
        return initialPublicKey != null && initialKey != null;
    }
}
