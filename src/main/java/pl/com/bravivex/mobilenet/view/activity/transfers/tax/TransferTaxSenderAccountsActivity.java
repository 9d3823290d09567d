/*
 * Shows a paged list of accounts from which the tax transfer's sender is chosen, and passes the
 * number of the account given in the accountChosen extra to the adapter. Pages of 25 are requested
 * through ActivityRequestTask, starting with page 1. The scroll paging listener and
 * pull-to-refresh handler both receive this activity. loadAccounts opens a load on the adapter,
 * and onAccountsLoaded closes it and records the paging state.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.tax;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.AccountAdapter;

import com.google.firebase.crashlytics.internal.common.e_2;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.task.ActivityRequestTask;

import app.tax.ui.SenderAccountsPagingListener;

public class TransferTaxSenderAccountsActivity extends LogoutBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0x0;

    public AccountAdapter accountAdapter;

    public LinearLayoutManager layoutManager;

    /**
     * currentPage, isLastPage and loading are public paging state; in this file only
     * onAccountsLoaded writes isLastPage and loading.
     */
    public int currentPage = 1;

    public boolean isLastPage = false;

    public boolean loading = false;

    public ActivityRequestTask requestTask;

    public AccountWithVat selectedAccount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transfer_tax_sender_accounts);

        setupBackButton(R.string.title_transfer_tax);

        Intent intent = getIntent();

        selectedAccount = (AccountWithVat) intent.getSerializableExtra("accountChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());

        // Without an accountChosen extra, the adapter gets an empty account number.
        String accountNumber = (selectedAccount != null)
                ? selectedAccount.getCommonAccount().getAccountNumber()
                : "";

        accountAdapter = new AccountAdapter(new LinkedList<>(), accountNumber, true, new e_2(this, 15), R.string.which_sender_account_for_transfer);

        RecyclerView accountsRecyclerView = findViewById(R.id.tax_transfer_sender_accounts_choice_recycler_view);
        accountsRecyclerView.setLayoutManager(layoutManager);
        accountsRecyclerView.setAdapter(accountAdapter);
        accountsRecyclerView.addOnScrollListener(new SenderAccountsPagingListener(this, layoutManager));

        final SwipeRefreshLayout pullToRefresh =  findViewById(R.id.tax_swipe_refresh_sender_account_choice);
        pullToRefresh.setOnRefreshListener(new com.google.firebase.messaging.e_2(6, this, pullToRefresh));

        loadAccounts(1);
    }

    public final void loadAccounts(int pageId) {

        // startAdding is called before each request and cancelAdding when its result arrives, so
        // each load opens and closes the adapter's adding state once.
        accountAdapter.startAdding();

            PageRequestInfo pageRequestInfo = PageRequestInfo.builder()
                    .pageId(String.valueOf(pageId))
                    .perPage(25)
                    .build();

            GetSpecificAccountsParameters specificAccountsParameters = GetSpecificAccountsParameters.builder()
                    .extendedProfile(profile)
                    .pageInfo(pageRequestInfo)
                    .build();

            requestTask = new ActivityRequestTask(this);
            requestTask.execute(specificAccountsParameters);
    }

    public final void onAccountsLoaded(List<AccountWithVat> accounts, boolean lastPage) {

        accountAdapter.cancelAdding();

            loading = false;
            // isLastPage takes the flag for the page just loaded, and loading is cleared once that
            // page has arrived.
            isLastPage = lastPage;

            accountAdapter.updateAccounts(accounts);
    }

}
