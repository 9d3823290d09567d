package app.exception;

import app.http.ResultCode;

/**
 * The server answered a request with an error status.
 */
public class ApiException extends Exception {

    public final ResultCode status;

    public ApiException(ResultCode status) {
        super("Server responded with " + status);
        this.status = status;
    }
}
