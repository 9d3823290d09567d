package app.http2;

import java.util.List;

import formatting.AmountFormatter;

public interface CookieJar {

    /**
     * Implicitly static final: one instance is shared by every implementation.
     */
    AmountFormatter NO_COOKIES = new AmountFormatter();

    void saveFromResponse(HttpRequest url, List<Cookie> cookies);

    void loadForRequest(HttpRequest url);

}
