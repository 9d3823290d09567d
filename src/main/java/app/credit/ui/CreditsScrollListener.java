package app.credit.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

/**
 * Loads the next page of credits when the list is scrolled to its end.
 */
public final class CreditsScrollListener extends RecyclerPaginationListener {
    public final CreditsFragment fragment;

    public CreditsScrollListener(CreditsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.loading;
    }

    @Override
    public boolean isLastPage() {
        // CreditsTask passes true when the server reports no next page.
        return fragment.lastPage;
    }

    @Override
    public void loadNextPage() {
        fragment.loading = true;
        fragment.loadCredits(++fragment.currentPage);
    }
}
