/*
 * Lists the accounts a user can pick as a transfer recipient, fetched page by page at 25 per page.
 * The account passed in as "excludedAccount" is left out, and the one passed as "accountChosen" is
 * marked selected. loadAccounts starts a ServerRequestTask2 for a page, and showAccounts takes a
 * page's list and updates the adapter, lastPage and isRefreshing. The scroll listener and the
 * swipe refresh listener both get this activity. currentPage is not changed anywhere in this
 * class.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.own;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import transfer.RecipientAccountsPaginationListener;

import app.list.AccountAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2;
import com.google.firebase.crashlytics.internal.common.d_2;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.task.ServerRequestTask2;

import app.util2.TextUtils2;

public class TransferOwnRecipientAccountsActivity extends LogoutBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public LinearLayoutManager layoutManager;
    public AccountWithVat chosenAccount;
    /**
     * May be null; then nothing is filtered out of loaded pages.
     */
    public AccountWithVat excludedAccount;
    public AccountAdapter accountsAdapter;
    public int currentPage = 1;
    public boolean lastPage = false;
    public boolean isRefreshing = false;
    public ServerRequestTask2 loadTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_own_recipient_accounts);
        setupBackButton(R.string.title_transfer_own);

        final Intent intent = getIntent();
        chosenAccount = (AccountWithVat) intent.getSerializableExtra("accountChosen");
        excludedAccount = (AccountWithVat) intent.getSerializableExtra("excludedAccount");

        layoutManager = new LinearLayoutManager(getApplicationContext());

        // When no account was passed in, the adapter gets an empty string as the selected id.
        final String selectedAccountId = chosenAccount == null ? "" :
            chosenAccount.getCommonAccount().getAccountNumber();

        accountsAdapter = new AccountAdapter(new LinkedList<>(), selectedAccountId, false,
            new d_2(this, 7),
            R.string.transfer_recipients_select_recipient_header);

        RecyclerView recyclerView = findViewById(
            R.id.own_transfer_recipient_accounts_choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(accountsAdapter);
        recyclerView.addOnScrollListener(
            new RecipientAccountsPaginationListener(this, layoutManager));


        final SwipeRefreshLayout swipeRefreshLayout = findViewById(
            R.id.own_swipe_refresh_recipient_account_choice);
        swipeRefreshLayout.setOnRefreshListener(new h_2(4, this, swipeRefreshLayout));
        // The first page is requested as soon as the list is set up.
        loadAccounts(1);
    }

    public final void showAccounts(final List<AccountWithVat> accountsList,
                             final boolean hasLoadedAllAccounts) {
        // Only the first account with a matching number is removed. The loop breaks right after
        // the removal, because continuing to iterate a list changed inside a for-each loop would
        // throw ConcurrentModificationException. The list passed in is changed in place.
        if (excludedAccount != null && excludedAccount.getCommonAccount() != null) {
            for (final AccountWithVat account : accountsList) {
                if (TextUtils2.equalStrings(excludedAccount.getCommonAccount().getAccountNumber(),
                    account.getCommonAccount()
                        .getAccountNumber())) {
                    accountsList.remove(account);
                    break;
                }
            }
        }

        // Ends the loading state that loadAccounts began with startAdding.
        accountsAdapter.cancelAdding();
        isRefreshing = false;
        // Records whether the server reported all accounts loaded.
        lastPage = hasLoadedAllAccounts;
        accountsAdapter.updateAccounts(accountsList);
    }

    /**
     * Builds a request for the given page, sent as a string, at 25 accounts per page. The running
     * task is kept in loadTask.
     */
    public final void loadAccounts(final int pageId) {
        accountsAdapter.startAdding();

        GetSpecificAccountsParameters requestParameters = GetSpecificAccountsParameters.builder()
            .extendedProfile(profile)
            .pageInfo(
                PageRequestInfo.builder().pageId(String.valueOf(pageId)).perPage(25).build())
            .build();
        loadTask = new ServerRequestTask2(this);
        loadTask.execute(new GetSpecificAccountsParameters[]{requestParameters});
    }
}
