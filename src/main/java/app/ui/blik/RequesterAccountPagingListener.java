/*
 * Connects scroll paging to BlikP2PRRequesterAccountActivity. It reads the activity's loading and
 * lastPage flags. For the next page it sets loading, increments currentPage and calls loadAccounts
 * with the new page number.
 */
package app.ui.blik;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRRequesterAccountActivity;

public final class RequesterAccountPagingListener extends RecyclerPaginationListener {
    public final BlikP2PRRequesterAccountActivity activity;

    /**
     * Returns loading as stored, unchanged.
     */
    @Override
    public final boolean isLoading() {
        return activity.loading;
    }

    @Override
    public final boolean isLastPage() {
        return activity.lastPage;
    }

    @Override
    public final void loadNextPage() {
        // loading is set before the request so that scrolling cannot start a second load of the
        // same page. It stays blocked until the activity resets the flag.
        activity.loading = true;
        ++activity.currentPage;
        activity.loadAccounts(activity.currentPage);
    }

    public RequesterAccountPagingListener(BlikP2PRRequesterAccountActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }
}
