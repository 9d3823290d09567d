package app.http;


/**
 * Immutable pair of response headers and body.
 *
 * @see ErrorResponse
 */
public class Response<T> {
    final public Headers headers;
    final public T       body;

    /**
     * Equality uses only headers and body, the same fields hashCode uses, so equal instances
     * always hash alike.
     */
    final public boolean equals(Object that) {
        return this==that || (that instanceof Response
         && java.util.Objects.equals(headers, ((Response)that).headers)
         && java.util.Objects.equals(body, ((Response)that).body)
        );
    }
    
    final public int hashCode() {  
        final int PRIME = 29;
        // For example, hashes 3 and 5 give 3 * 29 + 5 = 92.
        return java.util.Objects.hashCode(headers) * PRIME
             + java.util.Objects.hashCode(body);
    }
    
    /**
     * The format is "<body,headers>". The comma appears only when both are non-null, and both null
     * gives "<>".
     */
    public String toString() {
        StringBuilder b = new StringBuilder("<");
        if (body!=null) {
            b.append(body);
            if (headers!=null) {
                b.append(',');
            }
        }
        if (headers!=null) {
            b.append(headers);
        }
        return b.append('>').toString();
    }

    // an empty instance is created once when the class is loaded and not kept
    static {
        new Response<>();
    }

    /**
     * Initializes a new instance with the given body and an unmodifiable,
     * empty set of headers.
     *
     * @param body response body, may be null
     */
    public Response(final T body) {
        this.body    = body;
        // Headers are never null here and are read-only, because they are built from a fresh empty
        // map with copying on.
        this.headers = new Headers(new Headers(), true);
    }

    public Response() {
        this(null);
    }
}
