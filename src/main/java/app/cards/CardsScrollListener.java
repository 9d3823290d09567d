/*
 * Links RecyclerPaginationListener to CardsFragment's paging fields: it reports the fragment's
 * loading and lastPage flags, and to load more it sets loading and requests the next page.
 */
package app.cards;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

public final class CardsScrollListener extends RecyclerPaginationListener {

    public final CardsFragment fragment;

    public CardsScrollListener(CardsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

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
        fragment.loading = true;
        // Pre-increment: after page 1 this requests page 2, and currentPage then holds 2.
        fragment.loadCards(++fragment.currentPage);
    }
}
