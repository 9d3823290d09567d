/*
 * Carries a target and two arguments into a Runnable. Its only branch, index 2, attaches an
 * ActionClickListener built from a HistoryActivity and two views to the first view. Any other
 * index makes run do nothing.
 */
package androidx.room;

import android.view.View;

import history.listeners.ActionClickListener;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;

/**
 * Runs an action that takes a target and two arguments.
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
        case 2:
            obj2 = (HistoryActivity)obj2;
            // firstArgument is the view that receives the click listener; secondArgument is passed
            // to the listener as its second view.
            obj1 = (View)obj1;
            obj = (View)obj;
            i = HistoryActivity.FIRST_PAGE;
            ((HistoryActivity) (obj2)).getClass();
            ((View) (obj1)).setOnClickListener(new ActionClickListener(((HistoryActivity) (obj2)), ((View) (obj1)), ((View) (obj)), 0));
            break;
        }
    }

    /**
     * Parameter order is target, first argument, index, then second argument, so callers must not
     * swap the index and the second view.
     */
    public CallbackActionRunnable(Object obj, Object obj1, int i, Object obj2)
    {
        caseIndex = i;
        target = obj;
        firstArgument = obj1;
        secondArgument = obj2;
    }
}
