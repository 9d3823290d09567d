package app.investment.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

/**
 * The {@link InvestmentScrollListener} listener for handling paging events.
 */
public final class InvestmentScrollListener extends RecyclerPaginationListener {

    /**
     * The referenced investments fragment.
     */
    public final InvestmentsFragment fragment;

    /**
     * Creates new pagination listener.
     *
     * @param investmentsFragment that hold reference for investments fragment.
     * @param layoutManager       that hold reference for linear layout manager.
     */
    public InvestmentScrollListener(InvestmentsFragment investmentsFragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = investmentsFragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLastPage() {
        return fragment.lastPage;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLoading() {
        return fragment.loading;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadNextPage() {
        // Set before the request, so isLoading returns true and further scrolling does not request
        // the same page again. showInvestments clears it.
        fragment.loading = true;
        // Pre-increment: with page at 1 the request is for page 2, and the field already holds the
        // page being loaded.
        int page = ++fragment.page;
        fragment.loadPage(page);
    }
}
