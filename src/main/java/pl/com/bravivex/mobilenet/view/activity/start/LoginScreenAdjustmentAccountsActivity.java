/*
 * Paged list for picking the account shown on the login screen, with the current choice taken from
 * the intent. loadAccountsPage appends a loading placeholder row and starts AccountsTask2 for one
 * page of 25. onAccountsLoaded removes that row, adds an empty-state row if nothing ever loaded,
 * and appends the results. The adapter's accounts list and its isLoading and isEmpty flags are
 * shared state between these two methods. The page, loading and lastPageReached fields hold paging
 * state; the scroll listener receives this activity.
 */
package pl.com.bravivex.mobilenet.view.activity.start;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.AccountSelectAdapter;
import app.databinding.HistoryListBinding;
import startlisteners.EndlessScrollListener;
import app.task.AccountsTask2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class LoginScreenAdjustmentAccountsActivity extends LogoutBaseActivity {
    public static final int DEFAULT_VALUE;

    public AccountSelectAdapter adapter;
    public LinearLayoutManager layoutManager;
    public AccountBaseInfo chosenAccount;
    public AccountsTask2 loadTask;
    public HistoryListBinding binding;

    /**
     * Pages are 1-based; the first request sends pageId "1".
     */
    public int page = 1;
    public boolean lastPageReached = false;
    public boolean loading = false;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_choice);

        setupBackButton(R.string.login_screen_choose_account_title);

        // The intent must carry an AccountBaseInfo under "accountChosen"; without it
        // getAccountNumber below throws.
        chosenAccount = (AccountBaseInfo) getIntent().getSerializableExtra("accountChosen");

        layoutManager = new LinearLayoutManager(getApplicationContext());
        adapter = new AccountSelectAdapter(new LinkedList<>(), chosenAccount.getAccountNumber(), new c(this, 12));

        RecyclerView transactionsList = binding.transactionsList;
        transactionsList.setLayoutManager(layoutManager);
        transactionsList.setAdapter(adapter);
        transactionsList.addOnScrollListener(new EndlessScrollListener(this, layoutManager));

        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(new k_2(1, this, refreshLayout));

        loadAccountsPage(page);
    }

    /**
     * Each call adds exactly one placeholder row at the end, which onAccountsLoaded takes off
     * again. For example, with 3 rows the placeholder lands at index 3 and notifyItemInserted(3)
     * is sent.
     */
    public final void loadAccountsPage(int pageNumber) {
        AccountSelectAdapter adapter = this.adapter;
        adapter.isEmpty = false;
        adapter.isLoading = true;

        // placeholder row shown while the page is loading
        AccountBaseInfo placeholder = new AccountBaseInfo();
        List<AccountBaseInfo> items = adapter.accounts;
        items.add(placeholder);
        adapter.notifyItemInserted(items.size() - 1);

        GetAccountsParameters parameters = GetAccountsParameters.builder()
                .extendedProfile(profile)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(pageNumber))
                        .perPage(25)
                        .build()
                )
                .build();

        // Each call replaces loadTask with a new task, so the field refers only to the latest
        // request.
        loadTask = new AccountsTask2(this);
        loadTask.execute(parameters);
    }

    /**
     * Assumes the placeholder added by loadAccountsPage is still the last row. An empty list here
     * would make lastIndex -1 and get() throw. The placeholder is removed before the new accounts
     * are appended, so it never sits between real rows.
     */
    public final void onAccountsLoaded(List<AccountBaseInfo> accounts, boolean lastPage) {
        AccountSelectAdapter adapter = this.adapter;
        adapter.isLoading = false;
        List<AccountBaseInfo> items = adapter.accounts;
        int lastIndex = items.size() - 1;
        if (items.get(lastIndex) != null) {
            items.remove(lastIndex);
            adapter.notifyItemRemoved(lastIndex);
        }

        loading = false;
        lastPageReached = lastPage;

        int size = accounts.size();
        // The empty-state row is added only when this page returned nothing, the list has no rows
        // left, and no empty row exists yet. The isEmpty flag keeps a second one from being added.
        if (size == 0 && !adapter.isEmpty && items.size() == 0) {
            // placeholder row for an empty list
            adapter.isEmpty = true;
            items.add(new AccountBaseInfo());
            adapter.notifyItemInserted(items.size() - 1);
        }
        // Once accounts arrive after an empty result, the empty-state row at the end is removed
        // before the real rows are added.
        if (accounts.size() > 0 && adapter.isEmpty) {
            adapter.isEmpty = false;
            int emptyIndex = items.size() - 1;
            if (items.get(emptyIndex) != null) {
                items.remove(emptyIndex);
                adapter.notifyItemRemoved(emptyIndex);
            }
        }
        items.addAll(accounts);
        // Redraws the whole list after the row-level notifications above, covering the appended
        // accounts.
        adapter.notifyDataSetChanged();
    }
}
