/*
 * Lists accounts that can fund an investment, page by page, for the user to choose from. onCreate
 * reads any account chosen earlier from the intent and passes its number to the adapter. It then
 * attaches a paging scroll listener and pull-to-refresh, and loads page 1. Each request asks for
 * 25 accounts filtered by the product currency from the intent. showAccounts ends the adapter's
 * adding state, clears the loading flag, records whether this was the last page and hands the
 * accounts to the adapter.
 */
package pl.com.bravivex.mobilenet.view.activity.investment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2;
import com.google.firebase.crashlytics.a_2;

import app.task.ServerRequestTask;

import app.list.AccountAdapter;

import listener.PagingScrollListener;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificInvestmentAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class AccountsToSetUpInvestmentActivity extends LogoutBaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public AccountAdapter adapter;

    public LinearLayoutManager layoutManager;

    /**
     * Holds only the most recent request task, because each page load replaces it.
     */
    public ServerRequestTask accountsTask;

    public int page = 1;

    public boolean lastPageReached = false;

    public boolean loading = false;

    public AccountWithVat chosenAccount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choice);

        setupBackButton(R.string.investment_proposal_title);

        chosenAccount = (AccountWithVat) getIntent().getSerializableExtra("accountChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());
        // An empty string stands in when no account was chosen, so the adapter always receives a
        // non-null number.
        String accountNumberChosen = "";
        if (chosenAccount != null) {
            accountNumberChosen = chosenAccount.getCommonAccount().getAccountNumber();
        }
        adapter = new AccountAdapter(new LinkedList<>(), accountNumberChosen, false, new a_2(this, 6), R.string.which_account_to_set_up_investment);

        RecyclerView recyclerView = findViewById(R.id.choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager));
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_refresh_choice);
        swipeRefreshLayout.setOnRefreshListener(new j_2(2, this, swipeRefreshLayout));

        loadAccountsPage(page);
    }

    public final void loadAccountsPage(int page) {
        // Puts the adapter into its adding state; showAccounts or hideProgress ends it.
        adapter.startAdding();

        GetSpecificInvestmentAccountsParameters parameters = GetSpecificInvestmentAccountsParameters.builder()
                .extendedProfile(profile)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(page))
                        .perPage(25)
                        .build())
                .investmentProductCurrency((String) getIntent().getSerializableExtra("investmentProductCurrency"))
                .build();


        accountsTask = new ServerRequestTask(this);
        accountsTask.execute(parameters);
    }

    public final void showAccounts(List<AccountWithVat> accounts, boolean lastPageReached) {
        adapter.cancelAdding();
        loading = false;
        this.lastPageReached = lastPageReached;
        adapter.updateAccounts(accounts);
    }

    @Override
    public final void hideProgress() {
        dismissProgressDialog();
        adapter.cancelAdding();
    }
}
