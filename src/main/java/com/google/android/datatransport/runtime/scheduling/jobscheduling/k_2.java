/*
 * Resets one of four lists on swipe-to-refresh, with b as the screen and c as the
 * SwipeRefreshLayout whose spinner is stopped first. The three account lists cancel any pending
 * load task, clear their loading and end flags, set the page back to 1 and load page 1. The top-up
 * operators list, case 2, has no paging and is just emptied and loaded again. Any a other than 1,
 * 2 or 3 selects the VAT transmission recipients.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpOperatorsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionRecipientAccountsActivity;

/**
 * Pull-to-refresh of a list, chosen by a: b is the list's screen and c its SwipeRefreshLayout. The
 * rows loaded so far are dropped and the first page is loaded again.
 */
public final class k_2 implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only 1, 2 and 3 are matched; any other value means
     * TransferVatTransmissionRecipientAccountsActivity, so b must be of that type.
     */
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The case is passed first, then the screen and its layout.
     */
    public k_2(int kind, Object owner, Object layout) {
        this.a = kind;
        this.b = owner;
        this.c = layout;
    }

    @Override
    public final void onRefresh() {
        ((SwipeRefreshLayout) this.c).setRefreshing(false);
        switch (this.a) {
            case 1: {
                LoginScreenAdjustmentAccountsActivity activity = (LoginScreenAdjustmentAccountsActivity) this.b;
                if (activity.loadTask != null) {
                    // cancel(false) asks the pending load to stop without interrupting its thread.
                    activity.loadTask.cancel(false);
                }
                activity.loading = false;
                activity.lastPageReached = false;
                activity.page = 1;
                // The adapter's list is cleared directly and notifyDataSetChanged is called, so
                // the view shows the emptied list.
                activity.adapter.accounts.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loadAccountsPage(1);
                return;
            }
            case 2: {
                // The operators come in one unpaged list.
                TransferTopUpOperatorsActivity activity = (TransferTopUpOperatorsActivity) this.b;
                // No task is cancelled and no page is reset here: loadOperators takes no page
                // number.
                activity.adapter.operators.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loadOperators();
                return;
            }
            case 3: {
                TransferVatSenderAccountsActivity activity = (TransferVatSenderAccountsActivity) this.b;
                if (activity.loadTask != null) {
                    activity.loadTask.cancel(false);
                }
                activity.loading = false;
                activity.lastPage = false;
                activity.page = 1;
                activity.adapter.clearAccounts();
                activity.loadPage(1);
                return;
            }
            default: {
                TransferVatTransmissionRecipientAccountsActivity activity = (TransferVatTransmissionRecipientAccountsActivity) this.b;
                if (activity.accountsLoadTask != null) {
                    activity.accountsLoadTask.cancel(false);
                }
                activity.loading = false;
                // Each screen names its end flag differently (lastPageReached, lastPage,
                // allLoaded), but every one of them is set to false before page 1 is requested.
                activity.allLoaded = false;
                activity.currentPage = 1;
                activity.accountsAdapter.clearAccounts();
                activity.loadPage(1);
                return;
            }
        }
    }
}
