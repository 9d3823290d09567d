/*
 * Lets the user pick a domestic recipient for a VAT transfer from a paged, filterable list.
 * onCreate reads an optional recipient to mark from the intent, builds the adapter, and attaches a
 * paging scroll listener, filter, search and swipe-refresh listeners, then requests page 1.
 * loadPage appends a placeholder row as a loading footer and starts a server request carrying the
 * filter text. showRecipients later removes that footer, clears the loading flag, stores whether
 * the last page has arrived and passes the new rows to the adapter. The page, lastPage and loading
 * fields are public so the attached listeners can read them.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;

import app.blik.ui.FocusChangeListener;
import app.databinding.VatRecipientsBaseBinding;
import app.list.DomesticRecipientAdapter;
import app.task.ServerRequestTask;
import app.evnelin.ui.DispatchClickListener;
import app.evnelin.ui.RecipientAccountsPagingListener;

import java.util.Objects;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.GetRecipientsRequest;
import pl.com.bravivex.mobilenet.model.parameter.GetRecipientsParameters;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsClickListener;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class TransferVatRecipientAccountsActivity extends LogoutBaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public VatRecipientsBaseBinding binding;
    public LinearLayoutManager layoutManager;
    public DomesticRecipientAdapter adapter;
    public c refreshListener;
    /**
     * Pages are numbered from 1, matching the first request made in onCreate.
     */
    public int page = 1;
    public boolean lastPage = false;
    public boolean loading = false;
    /**
     * The recipient handed in by the caller for the adapter to compare against; it is never left
     * null after onCreate.
     */
    public RecipientDomestic recipientToCheck;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.vat_transfer_recipients);
        setupBackButton(R.string.title_transfer_vat);

        recipientToCheck = (RecipientDomestic) getIntent().
                getSerializableExtra("recipient_domestic_to_check");
        // Without an extra, a recipient with an empty account number stands in, so the adapter
        // always receives a non-null recipient.
        if (recipientToCheck == null) {
            recipientToCheck = RecipientDomestic.builder().accountNumber("").build();
        }

        layoutManager = new LinearLayoutManager(getApplicationContext());
        // The list starts as an empty LinkedList that loadPage and showRecipients later add to and
        // remove from.
        adapter = new DomesticRecipientAdapter(new LinkedList<>(), new e_2(this, 15),
                recipientToCheck);

        binding.accountsRecyclerView.setLayoutManager(layoutManager);
        binding.accountsRecyclerView.setAdapter(adapter);
        binding.accountsRecyclerView.addOnScrollListener(
                new RecipientAccountsPagingListener(this, layoutManager));
        binding.filterCaptionsLayout.setOnClickListener(new DispatchClickListener(
                0, this, binding.filterCaptionsLayout));
        binding.filterEditText.setOnFocusChangeListener(new FocusChangeListener
                (this, 2));
        refreshListener = new c(this, 15);
        binding.accountsSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        binding.searchButton.setOnClickListener(new ShortcutsClickListener(this, 7));

        // The first load passes true, so the full-screen loading background and progress dialog
        // appear while page 1 is fetched.
        loadPage(1, true);
    }

    @Override
    public final void finish() {
        super.finish();
        // Zero for both animation resources turns off the closing transition when the list is
        // dismissed.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        if (loading) {
            binding.loadingBackground.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.loadingBackground.setVisibility(View.GONE);
            hideProgress();
        }
    }

    public final void loadPage(int requestedPage, boolean addingCategories) {
        // Passing false hides the overlay and progress dialog, so a follow-up page shows only the
        // footer row instead of blocking the screen.
        onLoadingChanged(addingCategories);
        adapter.hasEmptyPlaceholder = false;
        adapter.hasLoadingFooter = true;
        // An empty recipient at the end of the list serves as the loading footer
        List<RecipientDomestic> items = adapter.recipients;
        // A blank RecipientDomestic is appended as the footer row; showRecipients removes it again
        // by position, so it must stay the last item until then.
        items.add(new RecipientDomestic());
        adapter.notifyItemInserted(items.size() - 1);
        // The request carries the filter text as the account name and the page as a string, for
        // example page 3 becomes pageId "3" with perPage 25.
        GetRecipientsParameters getRecipientsParameters = GetRecipientsParameters.builder().
                extendedProfile(profile).
                getRecipientsRequest(
                        GetRecipientsRequest.builder().userInputAccountName(
                                Objects.toString(binding.filterEditText.getText())).
                                pageRequestInfo((PageRequestInfo.builder()).
                                        pageId(String.valueOf(requestedPage)).
                                        perPage(25).build()
                                ).
                                build()).build();
        (new ServerRequestTask(this)).execute(getRecipientsParameters);
    }

    public final void showRecipients(List<RecipientDomestic> recipients, boolean lastPage) {
        adapter.hasLoadingFooter = false;
        List<RecipientDomestic> items = adapter.recipients;
        // The footer is the last element because loadPage appended it, so removing that position
        // drops it before the new rows are added.
        int lastPosition = items.size() - 1;
        if (items.get(lastPosition) != null) {
            items.remove(lastPosition);
            adapter.notifyItemRemoved(lastPosition);
        }
        // Clearing loading and storing lastPage here lets the paging listener decide whether
        // another page may be requested.
        loading = false;
        this.lastPage = lastPage;
        adapter.updateRecipients(recipients);
    }
}
