package app.http2;

import network.DateUtils;

import java.net.InetAddress;
import java.util.List;

public interface Dns {

    /**
     * Implicitly static final: one instance is shared by every implementation.
     */
    DateUtils SYSTEM = new DateUtils();

    /**
     * Returns the IP addresses of {@code hostname}.
     */
    List<InetAddress> lookup(String hostname);
}
