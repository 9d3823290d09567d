/*
 * One listener class serves three screens, chosen by kind, and writes their paging fields
 * directly. Each branch resets the screen's flags and sets its page counter back to 1. It then
 * empties the adapter and only after that asks for page 1, so the fresh first page is not appended
 * to the old items.
 */
package blikgeneral;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.blik.P2PRTransactionListFragment;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikSelectBankAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnSenderAccountsActivity;

/**
 * Pull-to-refresh of a paged list: drops the pages loaded so far and loads the first page again.
 * Kind 0 refreshes the BLIK account choice (BlikSelectBankAccountsActivity), kind 2 the sender
 * accounts of the own transfer (TransferOwnSenderAccountsActivity), any other kind the BLIK P2P
 * request list (P2PRTransactionListFragment).
 */
public final class AccountsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Object owner;

    public final SwipeRefreshLayout refreshLayout;

    public final int kind;

    public AccountsRefreshListener(Object owner, SwipeRefreshLayout refreshLayout, int kind) {
        this.owner = owner;
        this.refreshLayout = refreshLayout;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once and is not kept on during the reload.
        refreshLayout.setRefreshing(false);
        if (kind == 0) {
            BlikSelectBankAccountsActivity activity = (BlikSelectBankAccountsActivity) owner;
            // A page load that is still running is cancelled before the counters are reset.
            if (activity.accountsTask != null) {
                activity.accountsTask.cancel(false);
            }
            activity.loading = false;
            activity.lastPage = false;
            activity.currentPage = 1;
            activity.accountsAdapter.clearAccounts();
            activity.loadPage(1);
        } else if (kind == 2) {
            TransferOwnSenderAccountsActivity activity = (TransferOwnSenderAccountsActivity) owner;
            if (activity.loadTask != null) {
                activity.loadTask.cancel(false);
            }
            activity.isRefreshing = false;
            activity.lastPage = false;
            activity.currentPage = 1;
            activity.accountsAdapter.clearAccounts();
            activity.loadAccounts(1);
        } else {
            // This branch has no task to cancel and also sets pendingCount back to zero before
            // reloading.
            P2PRTransactionListFragment fragment = (P2PRTransactionListFragment) owner;
            fragment.loading = false;
            fragment.lastPage = false;
            fragment.pendingCount = 0;
            fragment.page = 1;
            fragment.adapter.clearItems();
            fragment.loadPage(1);
        }
    }
}
