/*
 * Checked exception for key encryption failures that either wraps a cause or carries a message.
 */
package errors;

public final class KeyEncryptionException extends Exception {
	public KeyEncryptionException(Throwable th) {
		super("RSA or key enryption problem", th);
	}

	public KeyEncryptionException(String string) {
		super(string);
	}
}
