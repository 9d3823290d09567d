/*
 * Keeps each profile's PIN in private SharedPreferences under the profile id, as Base64 IV, a
 * colon, then the Base64 AES-GCM ciphertext. savePin and decryptPin both get the key through
 * loadOrCreateKey, which creates it on first use, so no set-up call is needed first. decryptPin
 * reads the entry before touching the Keystore, so asking for a profile that never saved a PIN
 * fails with DecryptionException and does not create the key. One Keystore key encrypts the PINs
 * of every profile.
 */
package keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.crypto.CryptoException;
import app.crypto.DecryptionException;
import app.crypto.KeyAccessException;
import app.crypto.SecureStoreException;

/**
 * Keeps the PIN of each profile that logs in with a fingerprint, encrypted with an AES key held
 * in the Android Keystore, so a recognised fingerprint can log in without typing it.
 */
public final class FingerprintPinStore {

    /**
     * The single alias the key is kept under for all profiles.
     */
    private static final String KEY_ALIAS = "mobilenet_fingerprint_pin_key";

    private static final String PREFERENCES = "pl.com.bravivex.mobilenet.fingerprint_pins";

    /**
     * GCM with no padding, so the key spec built in loadOrCreateKey must allow exactly this block
     * mode and padding; doFinal's output is the ciphertext followed by the authentication tag.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private final SharedPreferences preferences;

    public FingerprintPinStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Stores the PIN of the profile, replacing the one stored before.
     */
    public void savePin(String profileId, String pin)
            throws CryptoException, SecureStoreException, KeyAccessException {
        SecretKey key = loadOrCreateKey();
        String stored;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so the cipher picks a fresh random one for each save; getIV reads
            // it back so it can be stored next to the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(pin.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps each part on one line, and the Base64 alphabet has no ':', so the
            // first colon always splits the IV from the ciphertext.
            stored = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Problem podczas szyfrowania PIN", e);
        }
        // commit writes synchronously and reports failure as false, which is turned into an
        // exception here rather than lost.
        if (!preferences.edit().putString(profileId, stored).commit()) {
            throw new SecureStoreException("PIN could not be stored for profile " + profileId, null);
        }
    }

    /**
     * Forgets the PIN of the profile.
     */
    public void removePin(String profileId) throws SecureStoreException {
        if (!preferences.edit().remove(profileId).commit()) {
            throw new SecureStoreException("PIN could not be removed for profile " + profileId, null);
        }
    }

    /**
     * The PIN stored for the profile.
     */
    public String decryptPin(String profileId) throws CryptoException, DecryptionException {
        String stored = preferences.getString(profileId, null);
        // A missing entry and a value without a colon both give -1 and end in the same "no PIN"
        // exception.
        int separator = stored == null ? -1 : stored.indexOf(':');
        if (separator < 0) {
            throw new DecryptionException("No PIN stored for profile " + profileId, null);
        }
        SecretKey key;
        Cipher cipher;
        try {
            key = loadOrCreateKey();
            cipher = Cipher.getInstance(TRANSFORMATION);
            // 128 is the tag length in bits and must match the tag written at encryption; the IV
            // is the part before the colon.
            cipher.init(Cipher.DECRYPT_MODE, key,
                    new GCMParameterSpec(128, Base64.decode(stored.substring(0, separator), Base64.NO_WRAP)));
        } catch (KeyAccessException | GeneralSecurityException | IllegalArgumentException e) {
            // Failures before decryption (Keystore unavailable, cipher set-up, an IV part that is
            // not valid Base64) become CryptoException; only the doFinal step below gives
            // DecryptionException.
            throw new CryptoException("Problem podczas odszyfrowywania PIN", e);
        }
        try {
            // doFinal checks the GCM tag, so a changed ciphertext, or one written under a key that
            // has since been replaced, fails here instead of returning a wrong PIN.
            byte[] pin = cipher.doFinal(Base64.decode(stored.substring(separator + 1), Base64.NO_WRAP));
            return new String(pin, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new DecryptionException("Stored PIN could not be decrypted for profile " + profileId, e);
        }
    }

    /**
     * Loads the key under KEY_ALIAS, else generates an AES key limited to GCM with no padding;
     * load(null) opens the Android Keystore, which takes no stream or password, and any IO or
     * security failure becomes KeyAccessException.
     */
    private static SecretKey loadOrCreateKey() throws KeyAccessException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(KEY_ALIAS)) {
                // Keystore entries have no password, hence null.
                return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return generator.generateKey();
        } catch (IOException | GeneralSecurityException e) {
            throw new KeyAccessException("Android Keystore is not available", e);
        }
    }
}
