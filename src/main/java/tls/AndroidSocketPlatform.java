package tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class AndroidSocketPlatform extends Platform {
    public AndroidSocketPlatform(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramClass) {
        // Only sslSocketClass is passed on to Platform by this constructor.
        super(sslSocketClass);
    }
}
