package app.http2;

import dispatch.ClientCall;

import remote.RemoteCall.Callback;

public interface Call extends Cloneable {

    /**
     * Returns a ClientCall, not a Call.
     */
    interface CallFactory {
        ClientCall newCall(Request request);
    }

    Request request();

    app.http2.Response execute();

    void enqueue(Callback responseCallback);

    void cancel();

    boolean isCanceled();

}
