package com.google.firebase.crashlytics;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.room.NavigationActionRunnable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.AccountAdapter;
import app.list.BlockedRequestersAdapter;
import app.list.StandardListAdapter;
import app.list.TaxOfficeAdapter;
import app.login.support.TextChangeCallback;
import app.login.support.ViewUtils;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikAliasSelectAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.AccountsToSetUpInvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpConfirmationActivity;

/**
 * Shared callback; a selects the screen's handler and b is that screen. Cases 4
 * (BlikP2PRSettingsActivity), 7 (DashboardAdjustmentActivity) and 8 (TaxOfficesActivity) only carry
 * b, which the adapters read back.
 */
public final class a_2 implements TextChangeCallback, AccountAdapter.AccountSelectionListener, BlockedRequestersAdapter.BlockedHost, SwipeRefreshLayout.OnRefreshListener, StandardListAdapter.ItemTouchCallback, TaxOfficeAdapter.TaxOfficeListener {
    public final int a;
    public final Object b;

    /**
     * The target is passed first and the case second.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Each text change re-checks the screen's input, so its button follows it.
     */
    @Override
    public final void accept(CharSequence sequence) {
        switch (this.a) {
            case 2: {
                AuthDetailActivity activity = (AuthDetailActivity) this.b;
                ViewUtils.setButtonEnabled(activity.actionButton, activity.progressDialog2.isValidLength());
                return;
            }
            case 9: {
                TransferTaxActivity activity = (TransferTaxActivity) this.b;
                ViewUtils.setButtonEnabled(activity.binding.submitButton, activity.formValidator.validate(activity.formCode, false));
                return;
            }
            default: {
                TransferTopUpConfirmationActivity activity = (TransferTopUpConfirmationActivity) this.b;
                ViewUtils.setButtonEnabled(activity.binding.confirmButton, activity.errorHandler.isValidLength());
                return;
            }
        }
    }

    /**
     * The chosen account goes back as a result under "accountChosenBack"; the list closes 300 ms
     * later.
     */
    @Override
    public final void onAccountSelected(AccountWithVat account) {
        Intent intent = new Intent();
        intent.putExtra("accountChosenBack", account);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        switch (this.a) {
            case 3: {
                BlikAliasSelectAccountsActivity activity = (BlikAliasSelectAccountsActivity) this.b;
                activity.setResult(Activity.RESULT_OK, intent);
                new Handler().postDelayed(new NavigationActionRunnable(activity, 4), 300L);
                return;
            }
            default: {
                AccountsToSetUpInvestmentActivity activity = (AccountsToSetUpInvestmentActivity) this.b;
                activity.setResult(Activity.RESULT_OK, intent);
                new Handler().postDelayed(activity::finish, 300L);
                return;
            }
        }
    }

    /**
     * Reloads the history from the first page with the current filter, and the holds sum with it.
     */
    @Override
    public final void onRefresh() {
        HistoryActivity activity = (HistoryActivity) this.b;
        activity.binding.refreshLayout.setRefreshing(false);
        activity.loading = false;
        activity.adapter.clearItems();
        activity.pageNumber = HistoryActivity.FIRST_PAGE + 1;
        activity.loadHoldsSummary();
        activity.loadTransactions(activity.pageNumber, activity.transactionFilter);
    }
}
