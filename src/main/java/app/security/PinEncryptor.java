package app.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import codec.HexEncoder;

/**
 * Turns the PIN the user typed into the form the bank receives: the hex-encoded SHA-512 hash of
 * its UTF-8 bytes, the same form the PIN is registered in when the profile is paired.
 */
public final class PinEncryptor {

    private PinEncryptor() {
    }

    public static String encrypt(String pin) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            return new String(HexEncoder.encode(digest.digest(pin.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
