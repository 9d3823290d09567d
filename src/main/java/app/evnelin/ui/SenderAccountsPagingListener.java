/*
 * Connects RecyclerPaginationListener to the VAT sender accounts activity. Last-page and loading
 * flags come from the activity's fields, and loadNextPage bumps the activity's page counter and
 * requests it. The listener keeps no state of its own.
 */
package app.evnelin.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatSenderAccountsActivity;

public final class SenderAccountsPagingListener extends RecyclerPaginationListener {

    public final TransferVatSenderAccountsActivity activity;

    public SenderAccountsPagingListener(TransferVatSenderAccountsActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isLastPage() {
        return this.activity.lastPage;
    }

    @Override
    public final boolean isLoading() {
        return this.activity.loading;
    }

    @Override
    public final void loadNextPage() {
        TransferVatSenderAccountsActivity activity = this.activity;
        // Setting loading first makes isLoading true for as long as the request is pending.
        activity.loading = true;
        // Pre-increment: with page 3 stored, page becomes 4 and page 4 is loaded.
        activity.loadPage(++activity.page);
    }
}
