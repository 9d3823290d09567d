/*
 * Shows the individual tax accounts returned by the server, filtered locally by the text in the
 * input field, and lets the user pick one. onCreate reads the account to preselect from the
 * intent, builds the adapter and listeners, then calls fetchAccounts(true). fetchAccounts appends
 * a placeholder row and starts a ServerRequestTask with the user profile. showAccounts takes a
 * received list and replaces the adapter rows with the accounts that pass the filter. Both methods
 * change the adapter's accounts list and its showEmptyState and hasLoadingFooter flags, so they
 * depend on each other's row layout.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.tax;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;
import com.google.firebase.crashlytics.internal.common.e_2;

import app.task.ServerRequestTask;

import java.util.stream.Collectors;

import app.list.IndividualAccountAdapter;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.individual_account.IndividualAccount;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.databinding.ChoiceFormBinding;

import app.ui.blik.ActivityFocusListener;
import app.ui.listeners.ScreenActionClickListener;
import app.blik.ui.ItemClickListener;

import app.tax.ui.IndividualAccountNameFilter;
import app.tax.ui.IndividualTaxAccountsPagingListener;

/**
 * Activity displays list of individual tax accounts provided by server and allows to choose one.
 */
public class IndividualTaxAccountsActivity extends LogoutBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;
    public ChoiceFormBinding binding;

    public LinearLayoutManager layoutManager;
    public IndividualAccountAdapter adapter;
    /**
     * Reset to false by showAccounts once a response has been put on screen.
     */
    public boolean loading = false;
    /**
     * Account marked in the list; after onCreate it is never null, because a missing extra is
     * replaced by an account with an empty account number.
     */
    public IndividualAccount accountToCheck;
    public e_2 refreshListener;


    /**
     * Method starts separate task to get individual tax accounts from server.
     *
     * @param initial parameter determines whether the loading view is shown during the download.
     */
    public final void fetchAccounts(boolean initial) {
        // Only an initial load shows the action layout and progress dialog; passing false hides
        // them, so a load with false runs without the blocking view.
        onLoadingChanged(initial);
        adapter.showEmptyState = false;
        adapter.hasLoadingFooter = true;
        // placeholder row shown while the list is loading
        IndividualAccount account = new IndividualAccount();
        // The placeholder goes at the end of the list, which is the row showAccounts removes
        // first.
        List<IndividualAccount> items = adapter.accounts;
        items.add(account);
        adapter.notifyItemInserted(items.size() - 1);

        // Only the profile is sent; no filter text goes to the server, because filtering is done
        // on the client in showAccounts.
        BaseParameters baseParameters = BaseParameters.builder()
                .extendedProfile(profile)
                .build();

        ServerRequestTask serverRequestTask = new ServerRequestTask(this);
        serverRequestTask.execute(new BaseParameters[]{baseParameters});
    }


    /**
     * Method shows the downloaded accounts filtered by the text of the filter field.
     *
     * @param accounts accounts received from server
     */
    public final void showAccounts(List<IndividualAccount> accounts) {
        adapter.hasLoadingFooter = false;
        List<IndividualAccount> items = adapter.accounts;
        int lastIndex = items.size() - 1;
        // Removes the last row, which after fetchAccounts is the loading placeholder.
        if (items.get(lastIndex) != null) {
            items.remove(lastIndex);
            adapter.notifyItemRemoved(lastIndex);
        }
        loading = false;

        // Clearing the list means the result replaces previous rows rather than adding to them,
        // and -1 leaves no position selected.
        adapter.accounts.clear();
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();

        Editable text = binding.inputField.getText();
        // getText can return null, in which case an empty filter string is used.
        String filter = text != null ? text.toString() : "";
        List<IndividualAccount> filteredAccounts = (List<IndividualAccount>) accounts.stream()
                .filter(new IndividualAccountNameFilter(filter))
                .collect(Collectors.toList());

        // an empty placeholder row is shown when nothing matches
        int size = filteredAccounts.size();
        List<IndividualAccount> adapterItems = adapter.accounts;
        // The list is empty after the clear, so a blank row is added exactly when no account
        // matches and the empty-state row is not already shown. For example, 10 received accounts
        // with 0 matches give a single blank row and set showEmptyState to true.
        if (size == 0 && !adapter.showEmptyState && adapterItems.size() == 0) {
            adapter.showEmptyState = true;
            adapterItems.add(new IndividualAccount());
            adapter.notifyItemInserted(adapterItems.size() - 1);
        }
        // If matches exist while the empty-state flag is set, the blank last row is dropped before
        // the real accounts are appended.
        if (filteredAccounts.size() > 0 && adapter.showEmptyState) {
            adapter.showEmptyState = false;
            int emptyIndex = adapterItems.size() - 1;
            if (adapterItems.get(emptyIndex) != null) {
                adapterItems.remove(emptyIndex);
                adapter.notifyItemRemoved(emptyIndex);
            }
        }
        adapterItems.addAll(filteredAccounts);
        adapter.notifyDataSetChanged();

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.individual_tax_accounts);

        setupBackButton(R.string.title_transfer_tax);

        // The preselected account comes from the caller's intent extra and may be absent.
        accountToCheck = (IndividualAccount) getIntent().getSerializableExtra("individual_tax_account_to_check");
        if (accountToCheck == null) {
            accountToCheck = IndividualAccount.builder().accountNumber("").build();
        }

        layoutManager = new LinearLayoutManager(getApplicationContext());
        adapter = new IndividualAccountAdapter(new LinkedList<>(), new m_2(this, 11), accountToCheck);
        RecyclerView recyclerView = findViewById(R.id.individual_tax_accounts_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The paging listener gets this activity and the layout manager so it can react to
        // scrolling.
        recyclerView.addOnScrollListener(new IndividualTaxAccountsPagingListener(this, layoutManager));

        ConstraintLayout codesLayout = binding.rootLayout;
        ConstraintSet constraintSet = new ConstraintSet();
        // Copies the current constraints, moves the top of the list below the filter fields, and
        // applies the result back to the root layout.
        constraintSet.clone(codesLayout);
        constraintSet.connect(R.id.individual_tax_accounts_list_layout, ConstraintSet.TOP, R.id.individual_tax_accounts_filter_fields_layout, ConstraintSet.BOTTOM);
        constraintSet.applyTo(codesLayout);

        View contentLayout = binding.contentLayout;
        contentLayout.setOnClickListener(new ItemClickListener(2, this, contentLayout));
        binding.inputField.setOnFocusChangeListener(new ActivityFocusListener(this, 3));

        // The refresh listener is kept in a field rather than only passed to the refresh layout.
        refreshListener = new e_2(this, 14);
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.confirmButton.setOnClickListener(new ScreenActionClickListener(this, 5));
        fetchAccounts(true);
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both animations turns off the exit transition when the screen closes.
        overridePendingTransition(0, 0);
    }

    /**
     * Overriding base method to toggle the inner loading view together with the base loading state.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // Toggles the action layout together with the base progress dialog so that both are shown
        // or hidden at once.
        if (isLoading) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.actionLayout.setVisibility(View.GONE);
            hideProgress();
        }
    }
}
