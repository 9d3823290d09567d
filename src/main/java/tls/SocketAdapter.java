/*
 * Declares a TLS socket helper: which sockets it handles, whether it is available, reading the
 * selected protocol and configuring protocols per hostname.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketAdapter {
    boolean canHandle(SSLSocket sslSocket);

    boolean isAvailable();

    String getSelectedProtocol(SSLSocket sslSocket);

    void configureProtocols(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);
}
