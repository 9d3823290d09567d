/*
 * Has the same shape as DatabaseActionRunnable but dispatches to a different pair of static
 * methods. Index 0 runs QueryInterceptorDatabase.B, and any other index runs
 * QueryInterceptorDatabase.d, both receiving the stored database.
 */
package androidx.room;

public final class DatabaseCloseRunnable
    implements Runnable
{

    public final int caseIndex;
    public final QueryInterceptorDatabase database;

    public DatabaseCloseRunnable(QueryInterceptorDatabase queryinterceptordatabase, int i)
    {
        caseIndex = i;
        database = queryinterceptordatabase;
    }

    @Override
    public final void run()
    {
        int i = caseIndex;
        QueryInterceptorDatabase queryinterceptordatabase = database;
        switch (i)
        {
        case 0:
            QueryInterceptorDatabase.B(queryinterceptordatabase);
            return;
        }
        QueryInterceptorDatabase.d(queryinterceptordatabase);
    }
}
