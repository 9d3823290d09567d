/*
 * Unchecked exception carrying an IOException, held in a final field and in a reassignable one.
 */
package io.wrap;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
  public final IOException ioException;

  public IOException error;

  public WrappedIOException(IOException ioException) {
    super(ioException);
    this.ioException = ioException;
    this.error = ioException;
  }
}
