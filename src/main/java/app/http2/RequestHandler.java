/*
 * Maps an OkHttp interceptor chain to a Response in a single call.
 */
package app.http2;

import okhttp3.Interceptor.Chain;
import okhttp3.Response;

public interface RequestHandler {
    Response handle(Chain context);
}
