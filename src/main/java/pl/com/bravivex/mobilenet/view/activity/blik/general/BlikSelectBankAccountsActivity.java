/*
 * Shows a paged list of the user's accounts for choosing one, and gives the adapter the number of
 * the account passed in the intent. onCreate takes the title, chosen account and header from
 * intent extras, wires the adapter, scroll listener and swipe-refresh listener, and loads page 1.
 * loadPage requests 25 accounts per page through ActivityTask. showAccounts passes each page to
 * the adapter and updates the loading and lastPage flags.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.general;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import html.tree.MultiActionListener;

import app.list.AccountAdapter;

import blikgeneral.AccountsRefreshListener;
import blikgeneral.SelectAccountsScrollListener;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.task.ActivityTask;

public class BlikSelectBankAccountsActivity extends LogoutBaseActivity {

    /**
     * Used when the intent has no activityTitle extra; the alias-selection screen reads it too.
     */
    public static final int defaultTitle = 0;

    /**
     * Starts at 1 and is not changed within this class.
     */
    public int currentPage = 1;
    /**
     * Cleared when showAccounts receives a page.
     */
    public boolean loading = false;
    public LinearLayoutManager layoutManager;
    /**
     * Holds whether the latest page received was the last one.
     */
    public boolean lastPage = false;
    public AccountBaseInfo chosenAccount;
    public AccountAdapter accountsAdapter;

    public ActivityTask accountsTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blik_bank_account_list);

        setupBackButton(getIntent().getIntExtra(
                "activityTitle", BlikSelectBankAccountsActivity.defaultTitle));
        // Null when the intent carries no accountChosen extra.
        chosenAccount = (AccountBaseInfo) getIntent().getSerializableExtra(
                "accountChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());
        String chosenAccountNumber = "";
        // Without a chosen account, the adapter gets an empty string as the selected number.
        if (chosenAccount != null) chosenAccountNumber = chosenAccount.getAccountNumber();
        accountsAdapter = new AccountAdapter(
                new LinkedList<>(),
                chosenAccountNumber,
                false,
                new MultiActionListener(this, 3),
                getIntent().getIntExtra(
                        "accountChoiceHeader",
                        R.string.which_sender_account_for_blik));

        RecyclerView recyclerView = findViewById(R.id.blik_sender_accounts_choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(accountsAdapter);
        recyclerView.addOnScrollListener(new SelectAccountsScrollListener(this, layoutManager));

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.blik_swipe_refresh_sender_account_choice);
        swipeRefreshLayout.setOnRefreshListener(
                new AccountsRefreshListener(this, swipeRefreshLayout, 0));
        // The first request is for page 1.
        loadPage(1);
    }

    /**
     * Also cancels the adapter's adding state, so it is not left shown once the dialog is
     * dismissed.
     */
    @Override
    public final void hideProgress() {
        dismissProgressDialog();
        accountsAdapter.cancelAdding();
    }

    /**
     * Shows the adapter's adding state, then asks for page pageId with 25 accounts, sending the
     * number as a string, so 3 becomes "3". Each call stores a new ActivityTask in accountsTask.
     */
    public final void loadPage(int pageId) {
        accountsAdapter.startAdding();
        GetSpecificAccountsParameters accountsParams = GetSpecificAccountsParameters.builder()
                .extendedProfile(profile)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(pageId))
                        .perPage(25)
                        .build())
                .build();
        accountsTask = new ActivityTask(this);
        accountsTask.execute(accountsParams);

    }

    /**
     * Stops the adding state, clears the loading flag and stores whether this was the last page
     * before giving the accounts to the adapter.
     */
    public final void showAccounts(List<AccountWithVat> accounts, boolean isLastPage) {
        accountsAdapter.cancelAdding();
        loading = false;
        lastPage = isLastPage;
        accountsAdapter.updateAccounts(accounts);
    }
}
