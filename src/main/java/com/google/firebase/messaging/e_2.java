/*
 * Serves two kinds of callback from one set of fields, so which fields mean what depends on a. For
 * a refresh, onRefresh first stops the refresh spinner held in c, then resets the paging state of
 * the screen in b and loads again. For case 1, execute builds an alias-permission request from the
 * registration screen's profile and the chosen account and runs it on a new BlikAliasTask. Each
 * case relies on b and c holding the types its branch casts them to.
 */
package com.google.firebase.messaging;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.investment.ui.InvestmentsFragment;
import app.login.support.ActionCallback;
import app.task.ApiResponseTask;
import app.task.BlikAliasTask;

import java.util.Collections;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.blik.PermissionsForAccountsRequest;
import pl.com.bravivex.mobilenet.model.parameter.GetAliasPermissionsForAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.hamburger.PrivacyPolicyActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxSenderAccountsActivity;

/**
 * Chosen by a: a pull-to-refresh (b the screen, c its SwipeRefreshLayout), or, for case 1, the
 * alias-permission load for an account chosen on the BLIK registration (b the screen, c the
 * account).
 */
public final class e_2 implements SwipeRefreshLayout.OnRefreshListener, ActionCallback {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The case is passed first, then the two captured objects.
     */
    public e_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    /**
     * Asks whether the chosen account may be the target of a phone alias, as the account picker's
     * result does.
     */
    @Override
    public final void execute() {
        // Only valid for case 1: in the refresh cases c is a SwipeRefreshLayout, and this cast
        // would throw ClassCastException.
        BlikRegistrationActivity activity = (BlikRegistrationActivity) this.b;
        AccountBaseInfo account = (AccountBaseInfo) this.c;
        // The request lists a single account number, the one just chosen.
        GetAliasPermissionsForAccountsParameters parameters = GetAliasPermissionsForAccountsParameters.builder()
                .extendedProfile(activity.profile)
                .request(PermissionsForAccountsRequest.builder()
                        .accounts(Collections.singletonList(account.getAccountNumber()))
                        .build())
                .build();
        // A new task is built on every call.
        new BlikAliasTask(activity).execute(parameters);
    }

    /**
     * The content loaded so far is dropped and loaded again from the first page.
     */
    @Override
    public final void onRefresh() {
        ((SwipeRefreshLayout) this.c).setRefreshing(false);
        // Any case other than 2, 4 or 5 reaches default, so b must then be a
        // TransferTaxSenderAccountsActivity.
        switch (this.a) {
            case 2: {
                PrivacyPolicyActivity activity = (PrivacyPolicyActivity) this.b;
                // The running task is cancelled before loadTask is replaced by a fresh one.
                if (activity.loadTask != null) {
                    activity.loadTask.cancel(false);
                }
                activity.loadTask = new ApiResponseTask(activity);
                // The task is given no string arguments.
                activity.loadTask.execute(new String[0]);
                return;
            }
            case 4: {
                InvestmentsFragment fragment = (InvestmentsFragment) this.b;
                // loading and lastPage are cleared before loadPage, and the adapter is emptied
                // first, so the reloaded page replaces the old rows instead of being added after
                // them.
                fragment.loading = false;
                fragment.lastPage = false;
                // The page counter restarts one past DEFAULT_INDEX, the same value passed to
                // loadPage.
                fragment.page = InvestmentsFragment.DEFAULT_INDEX + 1;
                fragment.adapter.clearItems();
                fragment.loadPage(fragment.page);
                return;
            }
            case 5: {
                TransferDomesticSenderAccountsActivity activity = (TransferDomesticSenderAccountsActivity) this.b;
                if (activity.loadTask != null) {
                    activity.loadTask.cancel(false);
                }
                activity.loading = false;
                activity.lastPage = false;
                // The stored page and the requested page are both 1, so the next scroll asks for
                // page 2.
                activity.page = 1;
                activity.adapter.clearAccounts();
                activity.loadAccountPage(1);
                return;
            }
            default: {
                TransferTaxSenderAccountsActivity activity = (TransferTaxSenderAccountsActivity) this.b;
                if (activity.requestTask != null) {
                    activity.requestTask.cancel(false);
                }
                // The same reset as case 5, on this screen's own field names.
                activity.loading = false;
                activity.isLastPage = false;
                activity.currentPage = 1;
                activity.accountAdapter.clearAccounts();
                activity.loadAccounts(1);
                return;
            }
        }
    }
}
