/*
 * Request body serving contentLength bytes of a byte array starting at offset, written to the sink
 * in one call.
 */
package app.http2;

import okhttp3.MediaType;
import okio.BufferedSink;

public final class RequestBodyBytes extends RequestBody {
    public final MediaType contentType;
    public final int contentLength;
    public final byte[] content;
    public final int offset;

    /**
     * Length comes before offset here; for example length 4 with offset 6 on a 10-byte array
     * writes bytes 6 through 9.
     */
    public RequestBodyBytes(MediaType contentType, byte[] content, int contentLength, int offset) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }

    public long contentLength() {
        long length = this.contentLength;
        return length;
    }

    public MediaType contentType() {
        return this.contentType;
    }

    public void writeTo(BufferedSink sink) throws java.io.IOException {
        // Array, offset and count go to the sink unchanged.
        int byteCount = this.contentLength;
        sink.write(this.content, offset, byteCount);
    }
}
