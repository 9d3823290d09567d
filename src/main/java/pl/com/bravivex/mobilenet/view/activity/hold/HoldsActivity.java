/*
 * Shows the holds for one account and card as a paged list, under a label with their total.
 * onCreate reads the account number, card number, total and currency from the intent extras and
 * draws the total. It then wires the list, the nested-scroll listener and pull-to-refresh, and
 * requests page 1 and the summary. Each page request shows the adapter's loading row and asks for
 * 25 entries. showHolds takes a returned page, clears the loading row and flag, stores whether it
 * was the last page, and appends rows grouped under date headers.
 */
package pl.com.bravivex.mobilenet.view.activity.hold;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2;
import com.google.firebase.d_2;

import app.task.ApiResponseTask;
import app.task.ServerRequestTask2;

import scroll.ScrollChangeListener;

import app.list.ContentItem;
import app.list.DateItem;
import app.list.ListItem;
import app.list.StandardListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.hold.HoldInfo;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionCategory;
import pl.com.bravivex.mobilenet.model.parameter.GetHoldsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetHoldsSummaryParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class HoldsActivity extends LogoutBaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public LinearLayoutManager layoutManager;

    public StandardListAdapter adapter;

    public String accountNumber;

    public String cardNumber;

    public String currency;

    public String holdsSum;

    /**
     * Pages are counted from 1 and sent as decimal strings, so the first request carries pageId
     * "1".
     */
    public int page = 1;

    public boolean lastPageReached = false;

    public boolean loading = false;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_holds);

        setupBackButton(R.string.title_holds);

        // getExtras() must not be null here, or this line throws; a missing key only leaves the
        // field null.
        accountNumber = getIntent().getExtras().getString("accountNumber");
        cardNumber = getIntent().getExtras().getString("cardNumber");
        holdsSum = getIntent().getExtras().getString("holdsSum");
        currency = getIntent().getExtras().getString("currency");

        // Runs before any request, because the total comes from the intent and not from the
        // server.
        showHoldsSum();

        layoutManager = new LinearLayoutManager(this);
        adapter = new StandardListAdapter(this, new LinkedList<>(), new d_2(2));
        adapter.enabled = false;
        RecyclerView recyclerView = findViewById(R.id.holds_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        NestedScrollView nestedScrollView = findViewById(R.id.holds_nested_scroll_view);
        nestedScrollView.setOnScrollChangeListener(new ScrollChangeListener(this, layoutManager));
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.holds_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new h_2(3, this, swipeRefreshLayout));

        // The page and the summary go out as two separate tasks, so neither waits for the other.
        loadHoldsPage(page);
        loadHoldsSummary();
    }

    public final void loadHoldsPage(final int page) {
        // The loading row stays until showHolds hides it when a page arrives.
        adapter.showLoading();

        // For page 3 this sends pageId "3" with perPage 25, so the server returns entries 51 to
        // 75.
        GetHoldsParameters parameters = GetHoldsParameters.builder()
                .extendedProfile(profile)
                .accountNumber(accountNumber)
                .cardNumber(cardNumber)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(page))
                        .perPage(25)
                        .build())
                .build();

        new ServerRequestTask2(this).execute(parameters);
    }

    public final void loadHoldsSummary() {
        GetHoldsSummaryParameters parameters = GetHoldsSummaryParameters.builder()
                .extendedProfile(profile)
                .accountNumber(accountNumber)
                .cardNumber(cardNumber)
                .build();

        new ApiResponseTask(this).execute(parameters);
    }

    public final void showHoldsSum() {
        TextView holdsSumLabel = findViewById(R.id.holds_sum);
        // The colour is picked from the raw sum string, while the text uses the formatted amount
        // followed by the currency.
        holdsSumLabel.setTextColor(ContextCompat.getColor(this, ContentItem.amountColor(holdsSum)));
        holdsSumLabel.setText(getResources().getString(R.string.holds_sum, AmountFormatter.formatAmount(holdsSum), currency));
    }

    public final void showHolds(List<HoldInfo> holds, boolean lastPageReached) {
        adapter.hideLoading();
        loading = false;
        this.lastPageReached = lastPageReached;
        List<ListItem> items = adapter.items;
        List<ListItem> newItems = new ArrayList<>();
        for (HoldInfo hold : holds) {
            // A date header is added only once, also across already loaded pages
            DateItem dateItem = DateItem.formatDate(this, hold.getDate());
            // Rows are appended in the order the holds arrive, so each header sits directly above
            // its holds only when the server returns holds grouped by date.
            if (!newItems.contains(dateItem) && !items.contains(dateItem)) {
                newItems.add(dateItem);
            }
            ContentItem.ConcreteBuilder builder = new ContentItem.ConcreteBuilder()
                    .withMainCaption(hold.getDescription().trim())
                    .withMainCaptionColor(R.color.black_000000)
                    .withSubCaption(buildSubCaption(hold))
                    .withSubCaptionColor(hold.getTransactionType() == TransactionCategory.DEBIT ? R.color.red_C41212 : R.color.green_2AA24F)
                    .withLeftIconId(R.drawable.ic_hold)
                    .withLeftIconColor(R.color.gray_BCBCBC);
            newItems.add(new ContentItem(builder));
        }
        // New rows are added after those already shown, so earlier pages stay in the list.
        adapter.appendItems(newItems);
    }

    private String buildSubCaption(HoldInfo hold) {
        // Joins the formatted amount, the hold's own currency and its transaction type into one
        // caption.
        return ContentItem.buildCaption(AmountFormatter.formatAmount(hold.getAmount()), hold.getCurrency(), hold.getTransactionType());
    }
}
