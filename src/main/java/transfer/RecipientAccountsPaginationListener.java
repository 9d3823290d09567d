/*
 * Drives paged loading of the recipient account list. RecyclerPaginationListener asks isLoading
 * and isLastPage, and loadNextPage fetches the following page. All three work only on state held
 * by the activity: isRefreshing, currentPage and lastPage.
 */
package transfer;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnRecipientAccountsActivity;

public final class RecipientAccountsPaginationListener extends RecyclerPaginationListener {
    public final TransferOwnRecipientAccountsActivity activity;

    @Override
    public final void loadNextPage() {
        TransferOwnRecipientAccountsActivity transferOwnRecipientAccountsActivity = this.activity;
        // Setting isRefreshing before the call makes isLoading report true while the page loads.
        transferOwnRecipientAccountsActivity.isRefreshing = true;
        // currentPage is incremented before the call, so from page 1 this loads page 2, and the
        // activity keeps 2 as its current page.
        transferOwnRecipientAccountsActivity.loadAccounts(++transferOwnRecipientAccountsActivity.currentPage);
    }

    public RecipientAccountsPaginationListener(TransferOwnRecipientAccountsActivity transferOwnRecipientAccountsActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = transferOwnRecipientAccountsActivity;
    }

    @Override
    public final boolean isLoading() {
        return this.activity.isRefreshing;
    }

    @Override
    public final boolean isLastPage() {
        return this.activity.lastPage;
    }
}
