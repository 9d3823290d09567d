/*
 * Declares a callback that saves response cookies per URL and a void per-URL load step.
 */
package app.http2;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import app.input.AmountFormatter;

public interface CookieJar {

    AmountFormatter NO_COOKIES = new AmountFormatter();

    void saveFromResponse(HttpUrl url, List<Cookie> cookies);

    void loadForRequest(HttpUrl url);

}
