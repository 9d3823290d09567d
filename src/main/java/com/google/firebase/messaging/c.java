package com.google.firebase.messaging;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionSenderAccountsActivity;

/**
 * Pull-to-refresh of a sender account list, chosen by c: a is the list's screen and b its
 * SwipeRefreshLayout. The pages loaded so far are dropped and the first page is loaded again.
 */
public final class c implements SwipeRefreshLayout.OnRefreshListener {
    public final Object a;
    public final SwipeRefreshLayout b;
    public final int c;

    /**
     * The screen and its layout are passed first, the case last.
     */
    public c(Object owner, SwipeRefreshLayout layout, int kind) {
        this.a = owner;
        this.b = layout;
        this.c = kind;
    }

    @Override
    public final void onRefresh() {
        this.b.setRefreshing(false);
        switch (this.c) {
            case 1: {
                TransferTopUpSenderAccountsActivity activity = (TransferTopUpSenderAccountsActivity) this.a;
                if (activity.requestTask != null) {
                    activity.requestTask.cancel(false);
                }
                activity.loading = false;
                activity.isLastPage = false;
                activity.pageNumber = 1;
                activity.accountAdapter.clearAccounts();
                activity.loadPage(1);
                return;
            }
            default: {
                TransferVatTransmissionSenderAccountsActivity activity = (TransferVatTransmissionSenderAccountsActivity) this.a;
                if (activity.accountsLoadTask != null) {
                    activity.accountsLoadTask.cancel(false);
                }
                activity.loading = false;
                activity.allLoaded = false;
                activity.currentPage = 1;
                activity.accountsAdapter.clearAccounts();
                activity.loadPage(1);
                return;
            }
        }
    }
}
