package app.http2;

import io.BufferedSink;

public abstract class RequestBody {
    public abstract MediaType contentType();

    public long contentLength() {
        // Default is -1; subclasses that know their length override this.
        return -1L;
    }

    public abstract void writeTo(BufferedSink sink);
}
