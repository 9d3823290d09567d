package app.http2;

import okhttp3.Request;

import okhttp3.Callback;

public interface Call extends Cloneable {

    /**
     * Returns a new Call for the given request.
     */
    interface CallFactory {
        Call newCall(Request request);
    }

    Request request();

    okhttp3.Response execute();

    void enqueue(Callback responseCallback);

    void cancel();

    boolean isCanceled();

}
