/*
 * Drives paging of an AuthListFragment's list by mapping the pagination listener's hooks onto that
 * fragment's fields, which it reads and writes directly. isLoading mirrors fragment.isLoading, and
 * isLastPage reports fragment.isRefreshing.
 */
package app.ui.paging;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.navigation.auth.AuthListFragment;

public final class AuthListPagingListener extends RecyclerPaginationListener {
    public final AuthListFragment fragment;

    public AuthListPagingListener(AuthListFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final boolean isLoading() {
        return fragment.isLoading;
    }

    @Override
    public final boolean isLastPage() {
        return fragment.isRefreshing;
    }

    @Override
    public final void loadNextPage() {
        fragment.isRefreshing = true;
        // isRefreshing is set before the request, so isLastPage reports true from here on. The
        // pre-increment stores the new page number on the fragment before loading it: currentPage
        // 3 requests page 4.
        fragment.loadPage(++fragment.currentPage);
    }
}
