/*
 * Lists tax form codes that the server returns for a transfer execution date, and sends back the
 * chosen code together with a tax office. onCreate reads the preselected code and the execution
 * date from intent extras, finds its views by id, builds the adapter, paging, focus, text and
 * refresh listeners, and calls fetchFormCodes(true). fetchFormCodes appends a placeholder row and
 * starts a ServerRequestTask2 with the profile and the date. onActivityResult handles request code
 * 41: it puts the form code and the returned office into a result intent for TransferTaxActivity
 * and schedules a runnable after 500 ms.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.tax;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.task.ServerRequestTask2;

import intents.IntentBuilder;

import java.time.LocalDate;

import app.list.TaxFormCodeAdapter;

import java.util.LinkedList;
import java.util.List;

import app.login.support.CallbackTextWatcher;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.TaxOffice;
import pl.com.bravivex.mobilenet.model.parameter.TaxFormCodeParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import app.blik.ui.FormFocusChangeListener;

import html.tree.MultiActionListener;

import app.tax.ui.TaxFormCodesPagingListener;

/**
 * Activity displays list of tax form codes provided by server.
 */
public class TaxFormCodesActivity extends LogoutBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public LinearLayout loadingBackground;
    public EditText filterEditText;
    public SwipeRefreshLayout swipeRefresh;

    public LinearLayoutManager layoutManager;
    public TaxFormCodeAdapter adapter;
    public boolean loading = false;

    public LinkedList<FormCode> formCodes;
    /**
     * Starts as an empty FormCode and is replaced only when the intent carries a form code to
     * preselect.
     */
    public FormCode selectedFormCode = new FormCode();
    /**
     * Stays null when the caller sends no execution date, and is passed on unchanged to the
     * request parameters.
     */
    public LocalDate executionDate;


    /**
     * Method starts separate task to get tax form codes from server.
     *
     * @param initial parameter determines whether the loading view is shown during the download.
     */
    public final void fetchFormCodes(boolean initial) {
        // Only an initial load shows the loading background and progress dialog; a call with false
        // hides them.
        onLoadingChanged(initial);
        adapter.placeholderShown = false;
        // Marks the adapter as loading and appends a blank FormCode as the last row while the
        // request is running.
        adapter.loading = true;
        // placeholder row shown while the list is loading
        FormCode code = new FormCode();
        List<FormCode> items = adapter.items;
        items.add(code);
        adapter.notifyItemInserted(items.size() - 1);

        // The request carries the profile and the execution date; the filter text is not part of
        // it.
        TaxFormCodeParameters taxFormCodeParameters = TaxFormCodeParameters.builder()
                .extendedProfile(profile)
                .executionDate(executionDate)
                .build();

        ServerRequestTask2 serverRequestTask = new ServerRequestTask2(this);
        serverRequestTask.execute(new TaxFormCodeParameters[]{taxFormCodeParameters});
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tax_form_codes);

        setupBackButton(R.string.title_transfer_tax);

        Bundle fromExtras = getIntent().getExtras();
        // The code is read only when the key is present, so a missing extra keeps the empty
        // default.
        if(fromExtras != null && fromExtras.containsKey("tax_form_code_to_check")) {
            selectedFormCode = (FormCode) fromExtras.get("tax_form_code_to_check");
        }

        // Reads the same extras bundle again for the execution date; without the key,
        // executionDate keeps its null default.
        Bundle transferExecutionDateExtras = getIntent().getExtras();
        if(transferExecutionDateExtras != null && transferExecutionDateExtras.containsKey("tax_transfer_execution_date")) {
            executionDate = (LocalDate) transferExecutionDateExtras.get("tax_transfer_execution_date");
        }

        this.loadingBackground = this.findViewById(R.id.tax_form_codes_loading_background);
        this.filterEditText = this.findViewById(R.id.tax_form_codes_filter_edit_text);
        this.swipeRefresh = findViewById(R.id.tax_form_codes_accounts_swipe_refresh_layout);

        layoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter starts with an empty list and receives the preselected code, so it can mark
        // it when the rows arrive.
        adapter = new TaxFormCodeAdapter(new LinkedList<>(), new a_2(this, 14), selectedFormCode);
        RecyclerView recyclerView = findViewById(R.id.tax_form_codes_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new TaxFormCodesPagingListener(this, layoutManager));

        // Moves the top of the list below the filter fields through a cloned ConstraintSet applied
        // back to the root layout.
        ConstraintLayout codesLayout = findViewById(R.id.tax_form_codes_root_constraint_layout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(codesLayout);
        constraintSet.connect(R.id.tax_form_codes_list_layout, ConstraintSet.TOP, R.id.tax_form_codes_filter_fields_layout, ConstraintSet.BOTTOM);
        constraintSet.applyTo(codesLayout);

        this.filterEditText.setOnFocusChangeListener(new FormFocusChangeListener(this, 3));

        MultiActionListener refreshListener = new MultiActionListener(this, 14);
        // Text changes in the filter field are passed to a callback through the watcher.
        CallbackTextWatcher callbackTextWatcher = new CallbackTextWatcher(
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2(this, 11));
        filterEditText.addTextChangedListener(callbackTextWatcher);

        swipeRefresh.setOnRefreshListener(refreshListener);
        // The first load shows the loading view.
        fetchFormCodes(true);
    }


    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    /**
     * Overriding base method to toggle the loading background together with the base loading state.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            this.loadingBackground.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            this.loadingBackground.setVisibility(View.GONE);
            hideProgress();
        }
    }

    /**
     * Method opens the tax transfer form with the selected form code and the returned tax office.
     *
     * @param requestCode       identifier of ending activity
     * @param resultCode        status of closing activity
     * @param data              redirection data between activities
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 41 is handled; every other result goes no further
        // than the super call.
        if (requestCode == 41 && resultCode == RESULT_OK) {
            // The loading view is shown while the result is prepared and the screen waits for the
            // delayed runnable.
            onLoadingChanged(true);
            // data is dereferenced without a check, so a caller returning RESULT_OK must supply an
            // intent that carries the selected office.
            TaxOffice selectedTaxOffice = (TaxOffice) data.getSerializableExtra("selected_tax_office_key");
            IntentBuilder intentBuilder = new IntentBuilder(this, TransferTaxActivity.class);
            intentBuilder.putExtra("selected_tax_form_code_key", selectedFormCode);
            intentBuilder.putExtra("selected_tax_office_key", selectedTaxOffice);
            // prepare is called before build, and the built intent becomes this activity's result.
            intentBuilder.prepare();
            setResult(RESULT_OK, intentBuilder.build());
            // The Handler posts on the looper of the calling thread, and the runnable runs 500 ms
            // later; the result is already set by then.
            new Handler().postDelayed(new androidx.room.ViewActionRunnable(this, 8), 500L);
        }
    }
}
