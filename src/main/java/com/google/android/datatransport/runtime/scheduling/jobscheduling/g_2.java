package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cards.CardsFragment;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferSenderAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.auth.AuthListFragment;

/**
 * Pull-to-refresh of a paged list, chosen by a: b is the list's screen and c its
 * SwipeRefreshLayout. The pages loaded so far are dropped and the first page is loaded again.
 */
public final class g_2 implements SwipeRefreshLayout.OnRefreshListener {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The case is passed first, then the screen and its layout.
     */
    public g_2(int kind, Object owner, Object layout) {
        this.a = kind;
        this.b = owner;
        this.c = layout;
    }

    @Override
    public final void onRefresh() {
        ((SwipeRefreshLayout) this.c).setRefreshing(false);
        switch (this.a) {
            case 1: {
                BlikP2PTransferSenderAccountActivity activity = (BlikP2PTransferSenderAccountActivity) this.b;
                if (activity.task != null) {
                    activity.task.cancel(false);
                }
                activity.loading = false;
                activity.hasNextPage = false;
                activity.currentPage = 1;
                activity.accountAdapter.clearAccounts();
                activity.loadPage(1);
                return;
            }
            case 2: {
                // The pending list comes first; AuthListTask moves on to the history pages.
                AuthListFragment fragment = (AuthListFragment) this.b;
                fragment.isLoading = false;
                fragment.isRefreshing = false;
                fragment.adapter.clearItems();
                fragment.currentPage = AuthListFragment.FIRST_PAGE;
                fragment.loadPage(AuthListFragment.FIRST_PAGE);
                return;
            }
            default: {
                CardsFragment fragment = (CardsFragment) this.b;
                fragment.loading = false;
                fragment.lastPage = false;
                fragment.currentPage = 1;
                fragment.adapter.clearItems();
                fragment.loadCards(1);
                return;
            }
        }
    }
}
