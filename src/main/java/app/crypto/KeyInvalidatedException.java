package app.crypto;

/**
 * The fingerprint key was invalidated (a fingerprint was added or removed since it was made), so
 * it can no longer initialise a cipher.
 */
public class KeyInvalidatedException extends Exception {
}
