/*
 * Restarts one of four paged lists on swipe-to-refresh, with b as the screen and c as its
 * SwipeRefreshLayout. onRefresh stops the spinner first. For each screen it then cancels any
 * running load task, clears that screen's state flags, sets the page counter back to 1, empties
 * the adapter and requests page 1. Cases 1, 2 and 3 select the payer accounts, the investment
 * accounts and the accounts fragment; any other value means the notices screen.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.accounts.ui.AccountsFragment;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRPayerAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.AccountsToSetUpInvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticesActivity;

/**
 * Pull-to-refresh of a paged list, chosen by a: b is the list's screen and c its
 * SwipeRefreshLayout. The pages loaded so far are dropped and the first page is loaded again.
 */
public final class j_2 implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Every value other than 1, 2 or 3 selects the notices screen, so b must match a or the cast
     * throws.
     */
    public final int a;
    public final Object b;
    /**
     * Cast to SwipeRefreshLayout on every refresh, so it must be that layout.
     */
    public final Object c;

    /**
     * The case is passed first, then the screen and its layout.
     */
    public j_2(int kind, Object owner, Object layout) {
        this.a = kind;
        this.b = owner;
        this.c = layout;
    }

    @Override
    public final void onRefresh() {
        ((SwipeRefreshLayout) this.c).setRefreshing(false);
        switch (this.a) {
            case 1: {
                BlikP2PRPayerAccountActivity activity = (BlikP2PRPayerAccountActivity) this.b;
                // cancel(false) asks the running load to stop without interrupting its thread.
                if (activity.loadTask != null) {
                    activity.loadTask.cancel(false);
                }
                // The flags are reset before loadAccounts(1) is called, so the new load starts
                // from a cleared state.
                activity.loading = false;
                activity.lastPage = false;
                activity.currentPage = 1;
                activity.adapter.clearAccounts();
                activity.loadAccounts(1);
                return;
            }
            case 2: {
                AccountsToSetUpInvestmentActivity activity = (AccountsToSetUpInvestmentActivity) this.b;
                if (activity.accountsTask != null) {
                    activity.accountsTask.cancel(false);
                }
                activity.loading = false;
                activity.lastPageReached = false;
                activity.page = 1;
                activity.adapter.clearAccounts();
                activity.loadAccountsPage(1);
                return;
            }
            case 3: {
                // The fragment case has no load task to cancel; it only resets its flags and page
                // before reloading.
                AccountsFragment fragment = (AccountsFragment) this.b;
                fragment.loading = false;
                fragment.lastPage = false;
                fragment.currentPage = 1;
                fragment.adapter.clearItems();
                fragment.loadAccounts(1);
                return;
            }
            default: {
                // The same rebuild as when the notices screen returns.
                NoticesActivity activity = (NoticesActivity) this.b;
                activity.loadInProgress = false;
                activity.lastPage = false;
                activity.page = 1;
                // The notices adapter is reset field by field: both flags, then its list, then
                // notifyDataSetChanged, so the view redraws without the old rows.
                activity.adapter.isEmpty = false;
                activity.adapter.isLoading = false;
                activity.adapter.notices.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loadPage(1);
                return;
            }
        }
    }
}
