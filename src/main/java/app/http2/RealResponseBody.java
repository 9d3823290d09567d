/*
 * Exposes a given media type, length and okio Buffer as an OkHttp ResponseBody through plain
 * getters.
 */
package app.http2;

import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSource;

public final class RealResponseBody extends okhttp3.ResponseBody {

    public final MediaType contentType;
    public final long contentLength;
    public final BufferedSource source;

    public RealResponseBody(MediaType contentType, long contentLength, Buffer source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        // The Buffer itself is returned by source(), so reading the body consumes its bytes.
        this.source = source;

    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
