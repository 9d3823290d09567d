package app.http2;

import app.sync.AccountFormatter;

public interface Interceptor {
    /**
     * Interface fields are implicitly static final: one instance is shared by every
     * implementation.
     */
    AccountFormatter fallback = new AccountFormatter();

    void intercept(Chain chain, Response recorder);
}
