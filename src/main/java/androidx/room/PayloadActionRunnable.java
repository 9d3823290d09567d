/*
 * Defers one of two calls made with a target, an argument and a Serializable payload. Index 0 runs
 * QueryInterceptorDatabase.s with a String and an Object[] payload. Any other index reports a
 * failure to an HTTP callback.
 */
package androidx.room;

import java.io.Serializable;

import app.http.Callback;
import app.http.HttpCall.AsyncCall.AsyncCallCallback;

public final class PayloadActionRunnable implements Runnable
{
    public final int caseIndex;

    public final Object target;
    public final Object firstArgument;
    /**
     * Typed as Serializable so that both uses fit, since Java arrays and Throwable both implement
     * it; run casts it back to the exact type.
     */
    public final Serializable payload;

    @Override
    public final void run()
    {
        if (caseIndex == 0)
        {
            QueryInterceptorDatabase.s((QueryInterceptorDatabase)target, (String)firstArgument, (Object[])payload);
            return;
        }
        // The payload goes to onFailure as the Throwable, together with the async call held by the
        // callback wrapper in target.
        AsyncCallCallback asynccallcallback = (AsyncCallCallback)target;
        ((Callback)firstArgument).onFailure(asynccallcallback.asyncCall, (Throwable)payload);
    }

    public PayloadActionRunnable(Object obj, Object obj1, Serializable serializable, int i)
    {
        caseIndex = i;
        target = obj;
        firstArgument = obj1;
        payload = serializable;
    }
}
