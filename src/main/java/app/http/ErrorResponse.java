/*
 * Extends a body-and-headers response with a result status, which it puts first in its text form.
 */
package app.http;

/**
 * Response that also carries a result status; the no-argument form
 * uses {@link ResultCode#INTERNAL_SERVER_ERROR}.
 * 
 * @see Response
 */
public final class ErrorResponse<T> extends Response<T> {
    final public ResultCode status;

    public ErrorResponse() {
        super();
        this.status = ResultCode.INTERNAL_SERVER_ERROR;
    }
    
    final public String toString() {
        // The comma after the status value is always written, so with no body and no headers the
        // text ends as <NAME value,>.
        StringBuilder  b      = new StringBuilder("<").append(status.toString()).append(' ').append(status.value).append(',');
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

    public ErrorResponse(final T body, final ResultCode status) {
        super(body);
        this.status = status;
    }

}
