/*
 * Shows a paged list of the user's accounts so one can be picked as the sender of a phone top-up
 * transfer. onCreate reads any previously chosen account from the intent and builds the adapter
 * around that account's number. It then attaches the list, a PagingScrollListener and a
 * swipe-refresh listener, and loads page 1. loadPage puts the adapter into its adding state and
 * starts an ActivityRequestTask for one page of 25 accounts. onAccountsLoaded ends that state,
 * clears loading, records whether the page was the last, and passes the accounts to the adapter.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.topup;

import app.list.AccountAdapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.internal.common.d_2;
import com.google.firebase.messaging.c;

import java.util.LinkedList;
import java.util.List;

import app.topup.PagingScrollListener;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.task.ActivityRequestTask;

public class TransferTopUpSenderAccountsActivity extends LogoutBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Starts at 1, the page onCreate requests; nothing in this class advances it.
     */
    public int pageNumber = 1;
    /**
     * Copied from each delivered page's isLast flag; false until the first page arrives.
     */
    public boolean isLastPage = false;
    /**
     * Only ever cleared in this class, in onAccountsLoaded.
     */
    public boolean loading = false;
    public AccountWithVat chosenAccount;
    public AccountAdapter accountAdapter;
    public ActivityRequestTask requestTask;
    public LinearLayoutManager layoutManager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);

        setupBackButton(R.string.title_transfer_phone_top_up);

        Intent intent = getIntent();
        // getSerializableExtra returns null when the intent has no "accountChosen" extra, which is
        // the case handled on the next line.
        chosenAccount = (AccountWithVat) intent.getSerializableExtra("accountChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());

        // With no chosen account, an empty string is passed, so the adapter never gets a null
        // number. A non-null account must have a common account.
        final String senderChosenAccountNumber = chosenAccount != null ? chosenAccount.getCommonAccount().getAccountNumber() : "";
        this.accountAdapter =
                new AccountAdapter(new LinkedList<AccountWithVat>(),
                                   senderChosenAccountNumber,
                                   false,
                                   new d_2(this, 9),
                                   R.string.which_sender_account_for_transfer);

        final RecyclerView recyclerView = findViewById(R.id.choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(accountAdapter);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager));

        final SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipe_refresh_choice);
        swipeRefresh.setOnRefreshListener(new c(this, swipeRefresh, 1));

        // The first request goes out before any scroll or refresh can happen.
        loadPage(pageNumber);
    }

    public final void loadPage(final int pageNumber) {
        accountAdapter.startAdding();

        GetSpecificAccountsParameters parameters = GetSpecificAccountsParameters.builder()
                .extendedProfile(profile)
                .pageInfo(
                        PageRequestInfo.builder()
                                .pageId(String.valueOf(pageNumber))
                                .perPage(25)
                                .build()
                )
                .build();

        // Each call creates a new task, and requestTask keeps only the latest one.
        requestTask = new ActivityRequestTask(this);
        requestTask.execute(parameters);
    }

    public final void onAccountsLoaded(List<AccountWithVat> accounts, final boolean isLast) {
        // Ends the adding state that loadPage started before the accounts are handed over.
        accountAdapter.cancelAdding();
        loading = false;
        isLastPage = isLast;

        accountAdapter.updateAccounts(accounts);
    }

}
