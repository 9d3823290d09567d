/*
 * Adapts the sender accounts activity to a pagination scroll listener, answering its loading and
 * last-page queries from activity fields and fetching the next page on request.
 */
package app.topup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpSenderAccountsActivity;

public final class PagingScrollListener extends RecyclerPaginationListener {
    final public TransferTopUpSenderAccountsActivity activity;
    
    @Override
    public final boolean isLoading()
    {
        return activity.loading;
    }
    
    @Override
    public final boolean isLastPage()
    {
        return activity.isLastPage;
    }
    
    @Override
    public final void loadNextPage()
    {
        // Marked as loading before the request, so scrolling cannot trigger another load until
        // the page arrives.
        activity.loading = true;
        // The page number is incremented before the call, so after page 0 the request is for page
        // 1; isLoading stays true until the activity clears loading.
        activity.loadPage(++activity.pageNumber);
    }
    
    public PagingScrollListener(TransferTopUpSenderAccountsActivity activity, LinearLayoutManager layoutManager)
    {
        super (layoutManager);
        this.activity = activity;
    }
}
