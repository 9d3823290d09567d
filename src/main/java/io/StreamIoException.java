/*
 * Unchecked wrapper that keeps an IOException as its cause.
 */
package io;

import java.io.IOException;

public final class StreamIoException extends RuntimeException {

    public StreamIoException(IOException cause) {
        super(cause);
    }

}
