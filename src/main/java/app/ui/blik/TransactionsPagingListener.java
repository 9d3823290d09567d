/*
 * Connects scroll paging to P2PRTransactionListFragment. It reports the fragment's loading and
 * lastPage flags. For the next page it marks loading, increments page and loads that page; the
 * fragment's updateTransactions clears loading when results arrive.
 */
package app.ui.blik;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

public final class TransactionsPagingListener extends RecyclerPaginationListener {
    public final P2PRTransactionListFragment fragment;

    /**
     * Returns loading as stored, unchanged.
     */
    @Override
    public final boolean isLoading() {
        return fragment.loading;
    }

    @Override
    public final boolean isLastPage() {
        return fragment.lastPage;
    }

    @Override
    public final void loadNextPage() {
        // Setting loading first stops scroll events from requesting the same page twice while it
        // is in flight.
        fragment.loading = true;
        fragment.page++;
        fragment.loadPage(fragment.page);
    }


    public TransactionsPagingListener(P2PRTransactionListFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }
}
