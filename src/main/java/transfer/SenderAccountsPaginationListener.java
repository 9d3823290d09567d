/*
 * Drives paged loading of the sender account list. isLoading and isLastPage read the activity's
 * isRefreshing and lastPage flags, and loadNextPage advances its currentPage. All three work only
 * on that state shared with the activity.
 */
package transfer;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnSenderAccountsActivity;

public final class SenderAccountsPaginationListener extends RecyclerPaginationListener {
    public final TransferOwnSenderAccountsActivity activity;

    @Override
    public final void loadNextPage() {
        TransferOwnSenderAccountsActivity transferOwnSenderAccountsActivity = this.activity;
        // Setting isRefreshing first makes isLoading return true until the activity clears the
        // flag.
        transferOwnSenderAccountsActivity.isRefreshing = true;
        // The page number is advanced before the call; for example, currentPage 3 becomes 4, and
        // page 4 is requested.
        transferOwnSenderAccountsActivity.loadAccounts(++transferOwnSenderAccountsActivity.currentPage);
    }

    public SenderAccountsPaginationListener(TransferOwnSenderAccountsActivity transferOwnSenderAccountsActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = transferOwnSenderAccountsActivity;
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
