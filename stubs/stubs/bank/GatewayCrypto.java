/*
 * Bank gateway stand-in (stubs.bank): the gateway's side of the app's crypto (app.security.RsaCipherUtil,
 * api/DownloadFileRequest). Not part of the app.
 * - a request {message} is URL-safe Base64 of RSA/ECB/PKCS1 blocks (245 bytes in, 256 out) under the
 *   bank's public key: decrypted here with the bank's private key, bytes joined, then read as UTF-8;
 * - a reply payload goes the same way under the device's public key sent in pairProfile;
 * - a downloaded file is AES/GCM under a PBKDF2WithHmacSHA256 key (password from the request, the
 *   profile id as salt, 4096 rounds, 256 bits) with the 16-byte IV the app sends.
 */
package stubs.bank;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class GatewayCrypto {
    static final String RSA = "RSA/ECB/PKCS1Padding";
    static final int PLAIN_BLOCK = 245;
    static final int CIPHER_BLOCK = 256;
    private static final SecureRandom RANDOM = new SecureRandom();

    private GatewayCrypto() {
    }

    /** The bank's key pair from the seed: PKCS#8 and X.509 (SPKI) in standard Base64. */
    public static KeyPair keyPair(String publicKeyBase64, String privateKeyBase64) throws GeneralSecurityException {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(decodeStandard(publicKeyBase64)));
        PrivateKey privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(decodeStandard(privateKeyBase64)));
        return new KeyPair(publicKey, privateKey);
    }

    /** A public key as the app sends it (Base64 flag 0, which wraps lines every 76 characters). */
    public static PublicKey publicKey(String base64) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodeStandard(base64)));
    }

    public static byte[] decodeStandard(String base64) {
        return Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
    }

    public static String encodeStandard(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** Reads a {message} path segment: percent-decoding, URL-safe Base64, RSA blocks, UTF-8. */
    public static String decryptMessage(String pathSegment, PrivateKey bankKey) throws GeneralSecurityException {
        String segment = URLDecoder.decode(pathSegment.replace("+", "%2B"), StandardCharsets.UTF_8).trim();
        byte[] encrypted = Base64.getUrlDecoder().decode(segment.replace('+', '-').replace('/', '_'));
        if (encrypted.length == 0 || encrypted.length % CIPHER_BLOCK != 0) {
            throw new GeneralSecurityException("message is not made of " + CIPHER_BLOCK + "-byte RSA blocks");
        }
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.DECRYPT_MODE, bankKey);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < encrypted.length; i += CIPHER_BLOCK) {
            plain.writeBytes(cipher.doFinal(encrypted, i, CIPHER_BLOCK));
        }
        return plain.toString(StandardCharsets.UTF_8);
    }

    /** Encrypts text to a public key the way the app does: 245-byte slices, URL-safe Base64. */
    public static String encrypt(String text, PublicKey key) throws GeneralSecurityException {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        do {
            int length = Math.min(PLAIN_BLOCK, plain.length - offset);
            out.writeBytes(cipher.doFinal(plain, offset, length));
            offset += length;
        } while (offset < plain.length);
        return Base64.getUrlEncoder().encodeToString(out.toByteArray());
    }

    /** Decrypts a reply payload with the matching private key (what the app does with its device key). */
    public static String decrypt(String base64Url, PrivateKey key) throws GeneralSecurityException {
        byte[] encrypted = Base64.getUrlDecoder().decode(base64Url.trim());
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < encrypted.length; i += CIPHER_BLOCK) {
            plain.writeBytes(cipher.doFinal(encrypted, i, Math.min(CIPHER_BLOCK, encrypted.length - i)));
        }
        return plain.toString(StandardCharsets.UTF_8);
    }

    /** Lower-case hex of SHA-512 over the UTF-8 text: the activation code and PIN verifiers. */
    public static String sha512Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file for download/: AES-GCM under the key the app derives from its password and profile id. */
    public static byte[] encryptFile(byte[] file, String password, String profileId, byte[] iv) throws GeneralSecurityException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        byte[] key = factory.generateSecret(new PBEKeySpec(password.toCharArray(),
                profileId.getBytes(StandardCharsets.UTF_8), 4096, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher.doFinal(file);
    }

    /** Random lower-case hex of the given length (tokens, profile ids, keys). */
    public static String randomHex(int length) {
        byte[] bytes = new byte[(length + 1) / 2];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.substring(0, length);
    }

    static boolean sameText(String a, String b) {
        return a != null && b != null && MessageDigest.isEqual(
                a.toLowerCase().getBytes(StandardCharsets.UTF_8), b.toLowerCase().getBytes(StandardCharsets.UTF_8));
    }
}
