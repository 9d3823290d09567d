/*
 * Lets the user choose the sender account, a common account paired with a VAT account, for a VAT
 * transfer from a paged list. onCreate reads any previously chosen account from the intent and
 * passes its common account number to the adapter. It then attaches a paging scroll listener and a
 * swipe-refresh listener and loads page 1. Each loadPage call starts the adapter's adding state
 * and runs an API task for 25 accounts. showAccounts ends that state, clears the loading flag,
 * stores whether the last page arrived and hands the accounts to the adapter.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2;

import app.list.AccountAdapter;
import app.task.ApiResponseTask;
import app.evnelin.ui.SenderAccountsPagingListener;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class TransferVatSenderAccountsActivity extends LogoutBaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public LinearLayoutManager layoutManager;
    public AccountAdapter adapter;
    /**
     * Holds only the most recently started task; each loadPage call replaces it.
     */
    public ApiResponseTask loadTask;
    public AccountWithVat chosenAccount;
    public int page = 1;
    public boolean lastPage = false;
    public boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        setupBackButton(R.string.title_transfer_vat);

        chosenAccount = (AccountWithVat) getIntent().getSerializableExtra("accountChosen");
        layoutManager = new LinearLayoutManager(getApplicationContext());

        // With no prior choice an empty string is passed, and the null check keeps
        // getCommonAccount from being called on a missing account.
        final String chosenAccountNumber = chosenAccount != null ?
                chosenAccount.getCommonAccount().getAccountNumber() :
                "";
        adapter = new AccountAdapter(
                new LinkedList<>(), chosenAccountNumber, true, new e_2
                (this, 16), R.string.which_sender_account_for_transfer);

        RecyclerView choiceRecyclerView = findViewById(R.id.choice_recycler_view);
        choiceRecyclerView.setLayoutManager(layoutManager);
        choiceRecyclerView.setAdapter(adapter);
        choiceRecyclerView.addOnScrollListener(
                new SenderAccountsPagingListener(this, layoutManager));

        SwipeRefreshLayout refreshLayout = findViewById(R.id.swipe_refresh_choice);
        refreshLayout.setOnRefreshListener(new k_2
                (3, this, refreshLayout));

        // The list always starts from page 1; later pages are requested through loadPage with a
        // higher page number.
        loadPage(1);
    }

    public final void loadPage(int requestedPage) {
        // startAdding here and cancelAdding in showAccounts bracket each request, so every
        // loadPage call needs a matching showAccounts call.
        adapter.startAdding();
        // For example, requestedPage 2 is sent as pageId "2" with perPage 25.
        GetSpecificAccountsParameters parameters = GetSpecificAccountsParameters.builder().
                extendedProfile(profile).
                pageInfo((PageRequestInfo.builder()).pageId(String.valueOf(requestedPage)).perPage(25).build()).
                build();
        loadTask = new ApiResponseTask(this);
        loadTask.execute(parameters);
    }

    public final void showAccounts(List<AccountWithVat> accounts, boolean lastPage) {
        adapter.cancelAdding();
        // Resetting loading and storing lastPage lets the scroll listener decide whether to fetch
        // the next page.
        loading = false;
        this.lastPage = lastPage;
        adapter.updateAccounts(accounts);
    }
}
