/*
 * Abstract request body whose subclasses write to an okio sink; length defaults to -1.
 */
package app.http2;

import okhttp3.MediaType;
import okio.BufferedSink;

public abstract class RequestBody {
    public abstract MediaType contentType();

    public long contentLength() {
        return -1L;
    }

    public abstract void writeTo(BufferedSink sink) throws java.io.IOException;
}
