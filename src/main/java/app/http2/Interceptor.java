/*
 * Declares a void intercept step over an OkHttp chain and a response.
 */
package app.http2;

import app.sync.AccountFormatter;
import okhttp3.Interceptor.Chain;
import okhttp3.Response;

public interface Interceptor {
    AccountFormatter fallback = new AccountFormatter();

    void intercept(Chain chain, Response recorder);
}
