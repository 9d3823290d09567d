package tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.internal.platform.Platform;

public final class AndroidSocketPlatform extends Platform {
    public AndroidSocketPlatform(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramClass) {
        // None of the classes is passed on: OkHttp 3's Platform takes no constructor arguments.
        super();
    }
}
