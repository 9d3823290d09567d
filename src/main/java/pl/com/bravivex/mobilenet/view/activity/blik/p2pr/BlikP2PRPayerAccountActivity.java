/*
 * Lets the user pick the debit account that pays a P2PR request, from a list fetched 25 accounts
 * per page. onCreate reads any previously chosen account, passes its number to the adapter,
 * attaches a scroll paging listener and a swipe-refresh handler, and loads page 1. loadAccounts
 * puts the adapter into its adding state and starts an ApiResponseTask; onAccountsLoaded ends that
 * state, clears loading, records whether the page was the last one and hands the accounts to the
 * adapter.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2pr;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.AccountAdapter;
import app.task.ApiResponseTask;
import app.ui.blik.PayerAccountPagingListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetDebitAccountsForBlikP2PRParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class BlikP2PRPayerAccountActivity extends LogoutBaseActivity {

    public static final int DEFAULT_CODE = 0;

    public AccountBaseInfo chosenAccount;
    public AccountAdapter adapter;
    public LinearLayoutManager layoutManager;

    public ApiResponseTask loadTask;
    /**
     * Paging state stays public; this class sets lastPage and sets loading only to false, and
     * never changes currentPage.
     */
    public int currentPage = 1;
    public boolean lastPage = false;
    public boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        // The header comes from the "activityHeader" extra, with the perform title as the
        // fallback.
        setupBackButton(getIntent().getIntExtra("activityHeader", R.string.blik_p2pr_perform_title));
        // Null when the launching intent carries no chosen account.
        chosenAccount = (AccountBaseInfo) getIntent().getSerializableExtra("accountChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());
        // With no prior choice, an empty string is passed as the current account number.
        String currectAccountNumber = chosenAccount != null ? chosenAccount.getAccountNumber() : "";
        // The adapter starts with an empty list; rows arrive only through onAccountsLoaded.
        adapter = new AccountAdapter(new LinkedList<AccountWithVat>(), currectAccountNumber, false,
                new c(this, 5), R.string.which_sender_account_for_transfer);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PayerAccountPagingListener(this, layoutManager));

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_choice);
        swipeRefreshLayout.setOnRefreshListener(new j_2(1, this, swipeRefreshLayout));
        // Page numbering starts at 1.
        loadAccounts(1);
    }

    /**
     * The page number is sent as a string id, for example page 2 becomes pageId "2", together with
     * a fixed page size of 25. The running task is kept in loadTask.
     */
    public final void loadAccounts(int page) {
        adapter.startAdding();
        GetDebitAccountsForBlikP2PRParameters parameters = GetDebitAccountsForBlikP2PRParameters.builder()
                .extendedProfile(profile)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(page))
                        .perPage(25)
                        .build())
                .build();
        loadTask = new ApiResponseTask(this);
        loadTask.execute(parameters);
    }

    /**
     * The adapter leaves its adding state before it receives the new accounts; lastPage is stored
     * as reported with this result.
     */
    public final void onAccountsLoaded(final List<AccountWithVat> accounts, final boolean lastPage) {
        adapter.cancelAdding();
        loading = false;
        this.lastPage = lastPage;
        adapter.updateAccounts(accounts);
    }
}
