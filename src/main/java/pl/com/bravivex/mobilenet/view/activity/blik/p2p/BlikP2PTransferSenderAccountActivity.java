/*
 * Lists, page by page, the user's debit accounts that may fund a BLIK phone transfer, and marks
 * the account passed in the intent as the current choice. onCreate builds an AccountAdapter over
 * an empty list and attaches a scroll listener and a swipe-refresh listener that both receive this
 * activity, then loads page 1. loadPage puts the adapter into its adding state and runs
 * ServerRequestTask2 with a request for 25 accounts per page. onAccountsLoaded and onRequestError
 * are the two completion paths, and each ends the adding state. currentPage, hasNextPage and
 * loading are shared paging state; onAccountsLoaded updates the latter two.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2p;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;

import app.task.ServerRequestTask2;

import app.list.AccountAdapter;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetDebitAccountsForBlikP2PParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import ui.AccountScrollListener;

/**
 * This activity enables user to choose an intern account from the list of his accounts that will be used to transfer money in Blik P2P service.
 */
public class BlikP2PTransferSenderAccountActivity extends LogoutBaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public LinearLayoutManager linearLayoutManager;
    /**
     * Holds the most recent request; each loadPage call replaces it with a new task.
     */
    public ServerRequestTask2 task;

    /**
     * Pages are numbered from 1, and onCreate requests this page first.
     */
    public int currentPage = 1;
    /**
     * Stays false until the first page arrives, then mirrors the flag passed to onAccountsLoaded.
     */
    public boolean hasNextPage = false;
    public boolean loading = false;

    /**
     * Read from the "accountChosen" extra and may be null when no account was chosen before.
     */
    public AccountWithVat chosenAccount;
    public AccountAdapter accountAdapter;

    /**
     * Error path of a page request: closes the progress indicator and ends the adapter's adding
     * state so the list stops waiting for rows.
     */
    public final void onRequestError() {
        hideProgress();
        accountAdapter.cancelAdding();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choice);
        setupBackButton(R.string.blik_phone_transfer_title);

        chosenAccount = (AccountWithVat) getIntent().getSerializableExtra("accountChosen");
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        // The adapter starts with an empty list and receives the chosen account's number, or an
        // empty string when none was passed; the final argument is the header text resource.
        accountAdapter = new AccountAdapter(new LinkedList<AccountWithVat>(),
                (chosenAccount != null) ? chosenAccount.getCommonAccount().getAccountNumber() : "",
                false, new m_2(this, 3), R.string.which_sender_account_for_p2p_transfer);

        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.choice_recycler_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(accountAdapter);
        recyclerView.addOnScrollListener(new AccountScrollListener(this, linearLayoutManager));

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_refresh_choice);
        swipeRefreshLayout.setOnRefreshListener(new g_2(1, this, swipeRefreshLayout));

        loadPage(currentPage);
    }


    /**
     * Loads a list of accounts from the specified page.
     *
     * @param page a number of the page to load (data pagination).
     */
    public final void loadPage(final int page) {
        // startAdding is always matched by cancelAdding, in onAccountsLoaded on success or in
        // onRequestError on failure.
        accountAdapter.startAdding();
        // The page number travels as a string, so page 2 becomes pageId "2" with perPage 25.
        final GetDebitAccountsForBlikP2PParameters getDebitAccountsForBlikP2PParameters = GetDebitAccountsForBlikP2PParameters.builder()
                .extendedProfile(this.profile)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(page))
                        .perPage(25).build())
                .build();

        task = new ServerRequestTask2(this);
        task.execute(getDebitAccountsForBlikP2PParameters);
    }

    /**
     * This method handles accounts result response and updates the account adapter.
     *
     * @param accounts    list of account
     * @param hasNextPage whether next page of data exists or not
     */
    public final void onAccountsLoaded(final List<AccountWithVat> accounts, final boolean hasNextPage) {
        // The adding state ends before the new accounts are handed to the adapter, and the paging
        // flags are updated in between.
        accountAdapter.cancelAdding();
        loading = false;
        this.hasNextPage = hasNextPage;
        accountAdapter.updateAccounts(accounts);
    }


}
