/*
 * Pagination hooks for the recipient-account list. The loading and end-of-list state live in the
 * activity's loading and allLoaded fields. Each next-page request sets loading, advances
 * currentPage and loads that page.
 */
package transfers.vat;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionRecipientAccountsActivity;

public final class RecipientAccountsScrollListener extends RecyclerPaginationListener {

    public final TransferVatTransmissionRecipientAccountsActivity activity;

    @Override
    public final void loadNextPage() {
        // Setting loading first makes isLoading return true while the page request is pending.
        activity.loading = true;
        // Because of the pre-increment the page after currentPage is loaded and currentPage then
        // holds it; for example 0 becomes 1.
        activity.loadPage(++activity.currentPage);
    }

    @Override
    public final boolean isLoading() {
        return activity.loading;
    }

    @Override
    public final boolean isLastPage() {
        return activity.allLoaded;
    }

    public RecipientAccountsScrollListener(
            TransferVatTransmissionRecipientAccountsActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }
}
