/*
 * Lets the user pick the sender account for a domestic transfer from a list loaded 25 accounts per
 * request. onCreate builds an AccountAdapter with the number of the account passed as
 * "accountChosen", then requests page 1. loadAccountPage calls adapter.startAdding before starting
 * a BlikRequestTask. showAccounts calls cancelAdding, clears loading, stores the lastPage flag and
 * hands the accounts to the adapter, so each load is meant to be followed by one showAccounts.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.domestic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.internal.common.e_2;

import app.task.BlikRequestTask;

import app.list.AccountAdapter;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import listeners.SenderAccountsScrollListener;

public class TransferDomesticSenderAccountsActivity extends LogoutBaseActivity {
    public static final int placeholderId = 0;

    //Loading task
    public BlikRequestTask loadTask;

    //Paging
    public int page = 1;
    /**
     * Set from each response in showAccounts.
     */
    public boolean lastPage = false;
    /**
     * Cleared in showAccounts once a page arrives.
     */
    public boolean loading = false;
    public LinearLayoutManager layoutManager;

    /**
     * Read from the intent extra; it is null when the caller passed no account.
     */
    public AccountWithVat chosenAccount;
    public AccountAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choice);

        setupBackButton(R.string.title_transfer_domestic);

        chosenAccount = (AccountWithVat)getIntent()
                .getSerializableExtra("accountChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());

        // An empty number goes to the adapter when no account was chosen.
        String accountNumberChosen = chosenAccount != null
                ? chosenAccount.getCommonAccount().getAccountNumber()
                : "";
        adapter = new AccountAdapter(new LinkedList<>(),
                accountNumberChosen, true,
                new e_2(this, 13), R.string.which_sender_account_for_transfer);
        final RecyclerView recyclerView = findViewById(R.id.choice_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new SenderAccountsScrollListener(this, layoutManager));

        final SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_refresh_choice);
        // The refresh listener is built with this activity and the refresh layout itself.
        swipeRefreshLayout.setOnRefreshListener(new com.google.firebase.messaging.e_2(5, this, swipeRefreshLayout));

        // The first request always asks for page 1.
        loadAccountPage(1);
    }

    /**
     * startAdding runs before the request is sent; showAccounts later closes it with cancelAdding.
     */
    public final void loadAccountPage(final int pageId) {
        adapter.startAdding();

        GetSpecificAccountsParameters getSpecificAccountsParameters = GetSpecificAccountsParameters.builder()
                .extendedProfile(profile)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(pageId))
                        .perPage(25)
                        .build())
                .build();
        
        // Stored in loadTask, which replaces any earlier task on each call.
        loadTask = new BlikRequestTask(TransferDomesticSenderAccountsActivity.this);
        loadTask.execute(getSpecificAccountsParameters);
    }

    public final void showAccounts(List<AccountWithVat> accounts, boolean lastPage) {
        adapter.cancelAdding();

        loading = false;
        this.lastPage = lastPage;
        // The accounts reach the adapter only after cancelAdding and the paging fields are
        // updated.
        adapter.updateAccounts(accounts);
    }
}
