/*
 * Wraps a QueryInterceptorDatabase and an index so that one of two static methods of that class
 * runs later as a Runnable. Index 0 calls F, and every other index calls A, each receiving the
 * stored database.
 */
package androidx.room;

public final class DatabaseActionRunnable
    implements Runnable
{

    public final int caseIndex;
    public final QueryInterceptorDatabase database;

    public DatabaseActionRunnable(QueryInterceptorDatabase queryinterceptordatabase, int i)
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
            QueryInterceptorDatabase.F(queryinterceptordatabase);
            return;
        }
        QueryInterceptorDatabase.A(queryinterceptordatabase);
    }
}
