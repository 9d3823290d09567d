/*
 * Unchecked wrapper that carries an IOException as its cause.
 */
package io;

import java.io.IOException;

public final class BufferedIoException extends RuntimeException {

    public BufferedIoException(IOException cause) {
        super(cause);
    }

}
