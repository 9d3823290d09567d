/*
 * Loads tax offices from the server in pages of 25, filtered by form code, execution date and the
 * two text fields, and lets the user pick one office. onCreate reads the execution date, the
 * selected form code and the office to preselect from intent extras, builds the adapter and
 * listeners, then loads page 1. loadOffices appends a placeholder row and starts a
 * ServerRequestTask. showOffices removes the last row, records lastPage, manages the empty-state
 * row and appends the offices without clearing, so pages build up one after another. The page,
 * lastPage and loading fields are public and open to the listeners that receive this activity.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.tax;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.a_2;

import app.task.ServerRequestTask;

import java.time.LocalDate;

import app.list.TaxOfficeAdapter;

import java.util.LinkedList;
import java.util.List;

import activities.ClickHandler;

import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.GetOfficesRequest;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.TaxOffice;
import pl.com.bravivex.mobilenet.model.parameter.GetTaxOfficesParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.databinding.TaxAccountsViewBinding;

import app.blik.ui.FocusChangeListener;
import app.blik.ui.FormFocusChangeListener;

import html.tree.MultiActionListener;

import app.ui.blik.ActionClickListener;

import app.tax.ui.TaxOfficesPagingListener;

/**
 * Activity displays list of tax offices provided by server and allows to choose one.
 * Offices are loaded from server in pages.
 */
public class TaxOfficesActivity extends LogoutBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;
    public TaxAccountsViewBinding binding;

    public LinearLayoutManager layoutManager;
    public TaxOfficeAdapter adapter;
    public MultiActionListener refreshListener;
    /**
     * Starts at 1, the same page that onCreate loads first.
     */
    public int page = 1;

    /**
     * Overwritten by every response that showOffices handles.
     */
    public boolean lastPage = false;
    public boolean loading = false;
    /**
     * The default empty FormCode keeps formCode.getName() callable when no form code is passed in.
     */
    public FormCode formCode = new FormCode();
    public LocalDate executionDate;
    /**
     * Office marked in the list; a missing extra is replaced by TaxOffice.empty(), so it is never
     * null after onCreate.
     */
    public TaxOffice officeToCheck;


    /**
     * Method starts separate task to get tax offices list from server.
     *
     * @param page    defines the number of the portion you want to load
     * @param initial parameter determines whether the loading view is shown during the download.
     */
    public final void loadOffices(int page, boolean initial) {
        // An initial load shows the list header layout and progress dialog; a call with false
        // hides them.
        onLoadingChanged(initial);
        adapter.showEmptyState = false;
        // Appends a blank office as the last row; showOffices removes it when the response
        // arrives.
        adapter.hasLoadingFooter = true;
        // placeholder row shown while the list is loading
        TaxOffice office = new TaxOffice();
        List<TaxOffice> items = adapter.offices;
        items.add(office);
        adapter.notifyItemInserted(items.size() - 1);

        // The search field is sent as location and the filter field as accountNumber. The page
        // number is sent as a string, so page 3 goes out as pageId "3" with perPage 25.
        GetOfficesRequest getOfficesRequest = GetOfficesRequest.builder()
                .formCode(formCode.getName())
                .date(executionDate)
                .location(binding.searchEditText.getText().toString())
                .accountNumber(binding.filterEditText.getText().toString())
                .pageRequestInfo(PageRequestInfo.builder().pageId(String.valueOf(page)).perPage(25).build())
                .build();

        GetTaxOfficesParameters pagedResponseParametersWrapper = GetTaxOfficesParameters.builder()
                .extendedProfile(profile)
                .getOfficesRequest(getOfficesRequest)
                .build();

        ServerRequestTask serverRequestTask = new ServerRequestTask(this);
        // The task receives a single-element parameter array built from the profile and the
        // request.
        serverRequestTask.execute(new GetTaxOfficesParameters[]{pagedResponseParametersWrapper});
    }


    /**
     * Method appends the tax offices received from server to the list.
     *
     * @param taxOffices tax offices received from server
     * @param lastPage   whether this was the last page of offices
     */
    public final void showOffices(List<TaxOffice> taxOffices, boolean lastPage) {
        adapter.hasLoadingFooter = false;
        List<TaxOffice> items = adapter.offices;
        int lastIndex = items.size() - 1;
        // Removes the last row, which after loadOffices is the loading placeholder.
        if (items.get(lastIndex) != null) {
            items.remove(lastIndex);
            adapter.notifyItemRemoved(lastIndex);
        }
        loading = false;
        this.lastPage = lastPage;

        // an empty placeholder row is shown when nothing was found
        int size = taxOffices.size();
        List<TaxOffice> adapterItems = adapter.offices;
        // The blank row is added only when the response is empty, no empty-state row is shown, and
        // the list holds no rows. For example, an empty page 2 after 25 shown offices adds
        // nothing, because the list still holds 25 rows.
        if (size == 0 && !adapter.showEmptyState && adapterItems.size() == 0) {
            adapter.showEmptyState = true;
            adapterItems.add(new TaxOffice());
            adapter.notifyItemInserted(adapterItems.size() - 1);
        }
        // A non-empty response that arrives while the empty-state row is shown removes that blank
        // last row before appending.
        if (taxOffices.size() > 0 && adapter.showEmptyState) {
            adapter.showEmptyState = false;
            int emptyIndex = adapterItems.size() - 1;
            if (adapterItems.get(emptyIndex) != null) {
                adapterItems.remove(emptyIndex);
                adapter.notifyItemRemoved(emptyIndex);
            }
        }
        // New offices are added after the existing rows, so later pages extend the list.
        adapterItems.addAll(taxOffices);
        adapter.notifyDataSetChanged();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tax_offices);

        setupBackButton(R.string.title_transfer_tax);

        Bundle transferExecutionDateExtras = getIntent().getExtras();
        if (transferExecutionDateExtras != null && transferExecutionDateExtras.containsKey("tax_transfer_execution_date")) {
            // Without this extra, executionDate stays null and is sent as the request date.
            executionDate = (LocalDate) transferExecutionDateExtras.get("tax_transfer_execution_date");
        }

        Bundle fromExtras = getIntent().getExtras();
        if (fromExtras != null && fromExtras.containsKey("selected_tax_form_code_key")) {
            // The form code chosen on the previous screen supplies the formCode name sent with
            // every page request.
            formCode = (FormCode) fromExtras.get("selected_tax_form_code_key");
        }

        officeToCheck = (TaxOffice) getIntent().getSerializableExtra("tax_office_to_check");
        if (officeToCheck == null) {
            officeToCheck = TaxOffice.empty();
        }

        layoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter starts empty and receives the office to preselect.
        adapter = new TaxOfficeAdapter(new LinkedList<>(), new a_2(this, 8), officeToCheck);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new TaxOfficesPagingListener(this, layoutManager));

        View filterCaptionsLayout = binding.filterCaptionsLayout;
        // The filter captions layout gets a click listener that also receives the layout itself.
        filterCaptionsLayout.setOnClickListener(new ActionClickListener(1, this, filterCaptionsLayout));

        binding.searchEditText.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        binding.filterEditText.setOnFocusChangeListener(new FormFocusChangeListener(this, 4));

        // The refresh listener is kept in a field and attached to the swipe refresh layout.
        refreshListener = new MultiActionListener(this, 15);
        binding.swipeRefreshLayout.setOnRefreshListener(refreshListener);
        binding.searchButton.setOnClickListener(new ClickHandler(this, 3));
        // The first load asks for page 1 and shows the loading view.
        loadOffices(1, true);
    }


    @Override
    public final void finish() {
        super.finish();
        // Zero animations turn off the exit transition.
        overridePendingTransition(0, 0);
    }


    /**
     * Overriding base method to toggle the inner loading view together with the base loading state.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // The list header layout is shown or hidden together with the base progress dialog.
        if (isLoading) {
            binding.listHeaderLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.listHeaderLayout.setVisibility(View.GONE);
            hideProgress();
        }
    }

}
