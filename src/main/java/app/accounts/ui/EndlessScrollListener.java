/*
 * Connects the paging base listener to AccountsFragment's state: it reports the fragment's loading
 * and lastPage flags and, when more is wanted, loads the following page.
 */
package app.accounts.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

public final class EndlessScrollListener extends RecyclerPaginationListener {

    public final AccountsFragment fragment;

    public EndlessScrollListener(final AccountsFragment accountsFragment, final LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = accountsFragment;
    }

    @Override
    public final boolean isLastPage() {
        return fragment.lastPage;
    }

    @Override
    public final boolean isLoading() {
        return fragment.loading;
    }

    @Override
    public final void loadNextPage() {
        fragment.loading = true;
        // Pre-increment stores and uses the new value, e.g. currentPage 1 becomes 2 and page 2 is
        // requested; isLoading reports true until showAccounts clears it.
        final int next = ++fragment.currentPage;
        fragment.loadAccounts(next);
    }
}
