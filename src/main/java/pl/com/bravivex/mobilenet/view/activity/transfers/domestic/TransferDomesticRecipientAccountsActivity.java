/*
 * Lists the user's domestic transfer recipients page by page, 25 per request, filtered by the text
 * in the filter field. loadRecipientPage adds a placeholder footer row to the adapter's list and
 * starts an ActivityTask with the request. showRecipients removes that footer, records whether the
 * page was the last one and passes the new recipients to the adapter, so the two calls must come
 * in that order. The scroll, swipe-refresh, focus and click listeners are each built with a
 * reference to this activity. page, lastPage and loading are public paging state.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.domestic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;
import com.google.firebase.crashlytics.internal.common.e_2;

import app.task.ActivityTask;

import app.ui.listeners.ScreenActionClickListener;

import app.list.DomesticRecipientAdapter;

import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.GetRecipientsRequest;
import pl.com.bravivex.mobilenet.model.parameter.GetRecipientsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

import listeners.RecipientsScrollListener;

import app.ui.blik.ActivityFocusListener;

import java.util.Objects;

public class TransferDomesticRecipientAccountsActivity extends LogoutBaseActivity {

    public static final int placeholderId = 0;


    /**
     * Starts at 1, the page that onCreate requests first.
     */
    public int page = 1;
    /**
     * Set from each response in showRecipients.
     */
    public boolean lastPage = false;
    /**
     * Cleared in showRecipients once a page arrives.
     */
    public boolean loading = false;

    //extra
    public RecipientDomestic recipientToCheck = RecipientDomestic.builder().accountNumber("").build();

    //View
    public LinearLayout loadingLayout;
    public LinearLayout filterCaptionsLayout;
    public LinearLayout filterFieldsLayout;
    public ImageView filterArrow;
    public EditText filterEditText;
    public Button searchButton;
    public DomesticRecipientAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;


    //onRefresh
    public e_2 refreshListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.domestic_transfer_recipients);

        setupBackButton(R.string.title_transfer_domestic);

        Bundle extras = getIntent().getExtras();
        // Replaced only when the caller passed this key; otherwise the default recipient with an
        // empty account number stays.
        if(extras != null && extras.containsKey("recipient_domestic_to_check")) {
            this.recipientToCheck = (RecipientDomestic) extras.get("recipient_domestic_to_check");
        }

        loadingLayout = findViewById(R.id.domestic_transfer_recipients_loading_background);
        filterCaptionsLayout = findViewById(R.id.domestic_transfer_recipients_filter_captions_layout);
        filterFieldsLayout = findViewById(R.id.domestic_transfer_recipients_filter_fields_layout);
        filterArrow = findViewById(R.id.domestic_transfer_recipients_filter_arrow);
        filterEditText = findViewById(R.id.domestic_transfer_recipients_filter_edit_text);
        searchButton = findViewById(R.id.domestic_transfer_recipients_search_button);
        swipeRefreshLayout = findViewById(R.id.domestic_transfer_recipients_accounts_swipe_refresh_layout);

        layoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter starts with an empty LinkedList, which loadRecipientPage and showRecipients
        // change in place through adapter.recipients.
        adapter = new DomesticRecipientAdapter(new LinkedList<>(), new m_2(this,10), recipientToCheck);

        RecyclerView recyclerView = findViewById(R.id.domestic_transfer_recipients_accounts_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The scroll listener gets this activity and the same layout manager the list uses.
        recyclerView.addOnScrollListener(new RecipientsScrollListener(this, layoutManager));
        // The filter captions and the search button get the same listener type with the same code.
        filterCaptionsLayout.setOnClickListener(new ScreenActionClickListener(this, 4));
        filterEditText.setOnFocusChangeListener(new ActivityFocusListener(this, 2));
        // Kept in a field as well as being set on the refresh layout.
        refreshListener = new e_2(this, 12);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        searchButton.setOnClickListener(new ScreenActionClickListener(this, 4));

        // The first load passes fromTop as true, which shows the full loading overlay and the
        // progress dialog.
        loadRecipientPage(1, true);
    }

    @Override
    public final void finish()
    {
        super.finish();

        overridePendingTransition(0, 0);
    }

    @Override
    public final void onLoadingChanged(boolean loadingActive)
    {
        // The overlay and the progress dialog are always switched on or off together.
        if(loadingActive) {
            loadingLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            loadingLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }

    /**
     * When fromTop is true the overlay turns on; when it is false the overlay turns off, so
     * loading a further page shows only the footer row.
     */
    public final void loadRecipientPage(final int pageId, final boolean fromTop) {
        onLoadingChanged(fromTop);

        // placeholder row shown at the end of the list while the page loads
        adapter.hasEmptyPlaceholder = false;
        adapter.hasLoadingFooter = true;
        // A blank recipient stands for the footer; with 25 rows already present it goes in at
        // index 25, and notifyItemInserted gets that index.
        RecipientDomestic loadingItem = new RecipientDomestic();
        List<RecipientDomestic> items = adapter.recipients;
        items.add(loadingItem);
        adapter.notifyItemInserted(items.size() - 1);

        // The filter text becomes the account-name query; the page number is sent as a string,
        // with a fixed page size of 25.
        GetRecipientsParameters getRecipientsParameters = GetRecipientsParameters.builder()
                .extendedProfile(profile)
                .getRecipientsRequest(GetRecipientsRequest.builder()
                        .userInputAccountName(Objects.toString(filterEditText.getText()))
                        .pageRequestInfo(PageRequestInfo.builder()
                                .pageId(String.valueOf(pageId))
                                .perPage(25)
                                .build())
                        .build())
                .build();

        // A new task is built for every page, each time with this activity.
        new ActivityTask(TransferDomesticRecipientAccountsActivity.this).execute(getRecipientsParameters);
    }

    /**
     * Expects the footer added by loadRecipientPage to be the last item in the list.
     */
    public final void showRecipients(List<RecipientDomestic> recipients, boolean lastPage) {
        adapter.hasLoadingFooter = false;
        List<RecipientDomestic> items = adapter.recipients;
        // For example, with 25 recipients plus the footer, lastPosition is 25, and that row is
        // removed before the new page is added.
        int lastPosition = items.size() - 1;
        if(items.get(lastPosition) != null) {
            items.remove(lastPosition);
            adapter.notifyItemRemoved(lastPosition);
        }

        loading = false;
        this.lastPage = lastPage;
        // The new page reaches the adapter only after the footer has been taken out.
        adapter.updateRecipients(recipients);
    }

}
