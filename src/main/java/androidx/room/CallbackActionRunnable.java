package androidx.room;

import android.view.View;

import androidx.sqlite.db.SupportSQLiteQuery;

import history.listeners.ActionClickListener;

import app.http.Callback;
import app.http.HttpCall.AsyncCall;
import app.http.HttpCall.AsyncCall.AsyncCallCallback;
import app.http.Response;

import java.io.IOException;
import java.util.List;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;

/**
 * Runs an action that takes a target and two arguments. Any index above 2 delivers an HTTP result
 * to a Callback.
 */
public final class CallbackActionRunnable implements Runnable
{
    public final int caseIndex;

    public final Object target;
    public final Object firstArgument;
    public final Object secondArgument;

    @Override
    public final void run()
    {
        int i = this.caseIndex;
        Object obj = this.secondArgument;
        Object obj1 = this.firstArgument;
        Object obj2 = this.target;
        switch (i) 
        {
        case 0:
            QueryInterceptorDatabase.D((QueryInterceptorDatabase)obj2, (SupportSQLiteQuery)obj1, (QueryInterceptorProgram)obj);
            break;

        case 1:
            QueryInterceptorDatabase.y((QueryInterceptorDatabase)obj2, (String)obj1, (List)obj);
            break;

        case 2:
            obj2 = (HistoryActivity)obj2;
            obj1 = (View)obj1;
            obj = (View)obj;
            i = HistoryActivity.FIRST_PAGE;
            ((HistoryActivity) (obj2)).getClass();
            ((View) (obj1)).setOnClickListener(new ActionClickListener(((HistoryActivity) (obj2)), ((View) (obj1)), ((View) (obj)), 0));
            break;

        default:
            AsyncCallCallback asynccallcallback = (AsyncCallCallback)obj2;
            Callback callback = (Callback)obj1;
            Response response = (Response)obj;
            // Cancellation is checked when this runs, not when the response arrived.
            AsyncCall asynccall = asynccallcallback.asyncCall;
            // A call canceled meanwhile is reported as a failure
            if (asynccall.httpCall.isCanceled())
            {
                callback.onFailure(asynccall, new IOException("Canceled"));
                return;
            }
            // A call canceled before this point never gets onResponse, and its response is
            // dropped.
            callback.onResponse(asynccall, response);
            break;
        }
    }

    /**
     * The index is the third constructor argument, between the first and second arguments.
     */
    public CallbackActionRunnable(Object obj, Object obj1, int i, Object obj2)
    {
        caseIndex = i;
        target = obj;
        firstArgument = obj1;
        secondArgument = obj2;
    }
}
