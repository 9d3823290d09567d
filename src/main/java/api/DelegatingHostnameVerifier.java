/*
 * Checks TLS hostnames by rejecting a null hostname or session and otherwise returning the
 * decision of the default HttpsURLConnection verifier.
 */
package api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.json.JsonMapper;

public final class DelegatingHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // reading the shared mapper initialises ApiServiceFactory
        JsonMapper mapper = ApiServiceFactory.gson;
        // Because nulls are rejected first, the default verifier never receives a null argument.
        if (hostname == null || session == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
