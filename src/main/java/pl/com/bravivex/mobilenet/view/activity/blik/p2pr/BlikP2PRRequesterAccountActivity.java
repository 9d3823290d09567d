/*
 * Lets the user choose the credit account that receives a P2PR request, from a list fetched 25
 * accounts per page. onCreate reads any earlier choice, builds the adapter around its account
 * number, adds a RequesterAccountPagingListener for scrolling and an AttestationListener for swipe
 * refresh, then requests page 1. loadAccounts marks the adapter as adding and runs an ActivityTask
 * with the credit-account parameters; onAccountsLoaded reverses that marking, resets loading,
 * stores the last-page flag and updates the adapter.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2pr;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.AccountAdapter;
import app.task.ActivityTask;
import app.ui.blik.RequesterAccountPagingListener;
import app.util.AttestationListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetCreditAccountsForBlikP2PRParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class BlikP2PRRequesterAccountActivity extends LogoutBaseActivity {

    public static final int DEFAULT_CODE = 0;

    public AccountBaseInfo chosenAccount;
    public AccountAdapter adapter;
    public LinearLayoutManager layoutManager;

    public ActivityTask loadTask;
    /**
     * Public paging fields; in this class only loading (to false) and lastPage are written, and
     * currentPage stays 1.
     */
    public int currentPage = 1;
    public boolean lastPage = false;
    public boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        // Unlike the payer screen, the title is fixed and not read from the intent.
        setupBackButton(R.string.blik_p2pr);
        // Null when no "accountChosen" extra was passed.
        chosenAccount = (AccountBaseInfo) getIntent().getSerializableExtra("accountChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());
        // An empty string stands in for the account number when no account was chosen before.
        String currectAccountNumber = chosenAccount != null ? chosenAccount.getAccountNumber() : "";
        adapter = new AccountAdapter(new LinkedList<AccountWithVat>(), currectAccountNumber, false,
                new m_2(this, 4), R.string.blik_p2pr_choose_requester_account);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The paging listener receives this activity and the layout manager set just above.
        recyclerView.addOnScrollListener(
                        new RequesterAccountPagingListener(this, layoutManager));

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_choice);
        swipeRefreshLayout.setOnRefreshListener(new AttestationListener(this, swipeRefreshLayout));
        // The first request is always for page 1.
        loadAccounts(1);
    }

    /**
     * The same page-to-string conversion as the payer screen: page 3 is sent as pageId "3", 25 per
     * page, and the task is kept in loadTask.
     */
    public final void loadAccounts(int page) {
        adapter.startAdding();
        GetCreditAccountsForBlikP2PRParameters parameters = GetCreditAccountsForBlikP2PRParameters.builder()
                .extendedProfile(profile)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(page))
                        .perPage(25)
                        .build())
                .build();
        loadTask = new ActivityTask(this);
        loadTask.execute(parameters);
    }

    /**
     * cancelAdding runs before updateAccounts; the lastPage flag comes from the caller for this
     * result.
     */
    public final void onAccountsLoaded(final List<AccountWithVat> accounts, final boolean lastPage) {
        adapter.cancelAdding();
        loading = false;
        this.lastPage = lastPage;
        adapter.updateAccounts(accounts);
    }
}
