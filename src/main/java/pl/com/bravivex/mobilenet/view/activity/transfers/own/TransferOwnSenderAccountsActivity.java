/*
 * Lists the accounts a user can pick as the transfer sender, fetched page by page at 25 per page,
 * with the account passed as "accountChosen" marked selected. loadAccounts starts an AccountsTask2
 * for a page, and showAccounts takes a page's list and updates the adapter, lastPage and
 * isRefreshing. The scroll listener and the swipe refresh listener both get this activity. Unlike
 * the recipient list, no account is filtered out.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.own;

import android.os.Bundle;

import androidx.core.view.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import transfer.SenderAccountsPaginationListener;

import app.list.AccountAdapter;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import blikgeneral.AccountsRefreshListener;

import app.task.AccountsTask2;

public class TransferOwnSenderAccountsActivity extends LogoutBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public LinearLayoutManager layoutManager;
    public AccountWithVat chosenAccount;
    public AccountAdapter accountsAdapter;
    public int currentPage = 1;
    public boolean lastPage = false;
    public boolean isRefreshing = false;
    public AccountsTask2 loadTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_own_sender_accounts);
        setupBackButton(R.string.title_transfer_own);

        chosenAccount = (AccountWithVat) getIntent().getSerializableExtra("accountChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());

        // When no account was passed in, the adapter gets an empty string as the selected id.
        final String selectedAccountId = chosenAccount != null ?
            chosenAccount.getCommonAccount().getAccountNumber() : "";

        accountsAdapter = new AccountAdapter(new LinkedList<>(), selectedAccountId, false,
            new a_2(this, 13),
            R.string.which_sender_account_for_transfer);

        RecyclerView recyclerView = findViewById(
            R.id.own_transfer_sender_accounts_choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(accountsAdapter);
        recyclerView.addOnScrollListener(
            new SenderAccountsPaginationListener(this, layoutManager));

        final SwipeRefreshLayout swipeRefreshLayout = findViewById(
            R.id.own_swipe_refresh_sender_account_choice);
        swipeRefreshLayout.setOnRefreshListener(new AccountsRefreshListener(this, swipeRefreshLayout, 2));
        // The first page is requested as soon as the list is set up.
        loadAccounts(1);
    }

    /**
     * Puts the adapter into its loading state, then requests the given page, sent as a string, at
     * 25 accounts per page. The running task is kept in loadTask.
     */
    public final void loadAccounts(final int pageId) {
        accountsAdapter.startAdding();

        GetSpecificAccountsParameters requestParameters = GetSpecificAccountsParameters.builder()
            .extendedProfile(profile)
            .pageInfo(
                PageRequestInfo.builder().pageId(String.valueOf(pageId)).perPage(25).build())
            .build();
        loadTask = new AccountsTask2(this);
        loadTask.execute(new GetSpecificAccountsParameters[]{requestParameters});
    }

    public final void showAccounts(final List<AccountWithVat> accountsList,
                             final boolean hasLoadedAllAccounts) {
        // Ends the loading state begun in loadAccounts before the list is replaced.
        accountsAdapter.cancelAdding();
        isRefreshing = false;
        // Records whether the server reported all accounts loaded.
        lastPage = hasLoadedAllAccounts;
        accountsAdapter.updateAccounts(accountsList);
    }
}
