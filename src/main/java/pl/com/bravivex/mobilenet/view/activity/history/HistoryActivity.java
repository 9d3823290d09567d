package pl.com.bravivex.mobilenet.view.activity.history;

import network.DateUtils;

import org.threeten.bp.LocalDate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TransactionTypeAdapter;

import com.google.firebase.crashlytics.a_2;

import validation.ValidationData;

import app.list.ContentItem;
import app.list.DateItem;
import app.list.ListItem;
import app.list.StandardListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import validation.FieldValidator;

import app.login.support.CallbackTextWatcher;
import app.login.support.DecimalSeparatorWatcher;
import app.login.support.FormValidationUtils;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;

import app.input.AmountFormatter;

import app.input.AmountFormatter;

import app.task.ActivityTask;
import app.task.ApiResponseTask;

import app.util2.TextUtils2;

import app.databinding.HistoryBinding;

import app.ui.blik.ActivityFocusListener;
import app.ui.blik.ActivityTouchListener;

import history.listeners.ActionClickListener;
import history.listeners.FirstAmountFilterClickListener;
import history.listeners.HistoryPaginationListener;
import history.listeners.SecondAmountFilterClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.card.CardType;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionCategory;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionFilter;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionInfoShort;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionType;
import pl.com.bravivex.mobilenet.model.parameter.GetHoldsSummaryParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetTransactionsDoneParameters;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsClickListener;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsTouchListener;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

/**
 * Transaction history for one account or card: a filter form, a paged list of transactions and an
 * optional holds summary. Screen data comes from the launch intent extras.
 */
public class HistoryActivity extends LogoutBaseActivity {

    public TransactionFilter transactionFilter;
    public LinearLayoutManager layoutManager;
    public StandardListAdapter adapter;

    public static final int FIRST_PAGE = 0;
    /**
     * Paging starts at page 1, not FIRST_PAGE, so the first request sends pageId "1".
     */
    public int pageNumber = FIRST_PAGE + 1;
    public boolean lastPage = false;
    public boolean loading = false;

    public HistoryBinding binding;
    public a_2 refreshListener;

    public String accountName;
    public String accountNumber;
    public String cardName;
    public String cardNumber;
    public CardType cardType;
    public String cardNumberToShow;

    public String amountTitle;
    public String balanceAmount;
    public String currency;
    public String historyLayoutType;
    public String holdsAmount;
    public Boolean holdsLayoutVisible;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.history_activity);

        Bundle extras = getIntent().getExtras();

        if (getIntent().getExtras() != null) {

            accountName = extras.getString("accountName");
            accountNumber = extras.getString("accountNumber");
            cardName = extras.getString("cardName");
            cardNumber = extras.getString("cardNumber");
            cardType = CardType.of(extras.getString("cardType"));
            cardNumberToShow = extras.getString("cardNumberToShow");
            amountTitle = extras.getString("amountTitle");
            balanceAmount = extras.getString("amount");
            currency = extras.getString("currency");
            historyLayoutType = extras.getString("historyLayoutType");
            // Bundle.getBoolean returns false when the key is absent, so the holds section stays
            // hidden unless the caller asks for it.
            holdsLayoutVisible = extras.getBoolean("isHoldsLayoutVisible");

        }


        setupBackButton(R.string.title_history);

        // holdsLayoutVisible and historyLayoutType are only assigned from the extras above, so
        // this screen must be launched with them.
        if(!holdsLayoutVisible){
            binding.holdsLayout.setVisibility(View.GONE);
        }

        ViewUtils.addInputLengthWatcher(binding.filters.titleEditText, null);
        ViewUtils.addInputLengthWatcher(binding.filters.foreignAccountNameEditText, null);
        ViewUtils.addInputLengthWatcher(binding.filters.foreignAccountNumberEditText, 1);

        String[] transactionTypes = getResources().getStringArray(R.array.history_filters_transaction_types);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before going to
        // the adapter.
        TransactionTypeAdapter spinnerArrayAdapter = new TransactionTypeAdapter(getBaseContext(), new ArrayList<>(Arrays.asList(transactionTypes)));
        binding.filters.transactionTypeSpinner.setAdapter(spinnerArrayAdapter);
        binding.filters.transactionTypeSpinner.setOnTouchListener(new ActivityTouchListener(this, 1));

        androidx.core.view.a_2 callback = new androidx.core.view.a_2(this, 7);

        CallbackTextWatcher callbackTextWatcher = new CallbackTextWatcher(callback);

        binding.filters.titleEditText.addTextChangedListener(callbackTextWatcher);
        binding.filters.foreignAccountNameEditText.addTextChangedListener(callbackTextWatcher);
        binding.filters.foreignAccountNumberEditText.addTextChangedListener(callbackTextWatcher);
        binding.filters.minAmountEditText.addTextChangedListener(callbackTextWatcher);
        binding.filters.maxAmountEditText.addTextChangedListener(callbackTextWatcher);

        AmountFormatter.applyAmountFilter(binding.filters.minAmountEditText);
        AmountFormatter.applyAmountFilter(binding.filters.maxAmountEditText);

        binding.filters.titleErrorView.setText("");
        binding.filters.titleErrorView.setVisibility(View.GONE);
        binding.filters.foreignAccountNameErrorView.setText("");
        binding.filters.foreignAccountNameErrorView.setVisibility(View.GONE);
        binding.filters.foreignAccountNumberErrorView.setText("");
        binding.filters.foreignAccountNumberErrorView.setVisibility(View.GONE);


        binding.filters.minAmountErrorView.setText("");
        binding.filters.maxAmountErrorView.setText("");
        binding.filters.amountErrorView.setText("");
        binding.filters.minAmountErrorView.setVisibility(View.GONE);
        binding.filters.maxAmountErrorView.setVisibility(View.GONE);
        binding.filters.amountErrorView.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(this);
        adapter = new StandardListAdapter(this, new LinkedList<>(),
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2(this, 5));

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Pagination is driven by the outer scroll view, which hosts the RecyclerView, so the
        // listener is given the layout manager to find the last visible row.
        binding.scrollView.setOnScrollChangeListener(new HistoryPaginationListener(this, layoutManager));

        transactionFilter = new TransactionFilter();
        binding.amountTitleView.setText(amountTitle);
        binding.balanceView.setText(getResources().getString(R.string.history_available_balance, AmountFormatter.formatAmount(balanceAmount), currency));

        // Any layout type other than "account" or "card" leaves the name and number views unset.
        if (historyLayoutType.equals("account")) {
            binding.accountNameView.setText(accountName);
            binding.accountNumberView.setText(AmountFormatter.formatAccountNumber(accountNumber));
        } else if (historyLayoutType.equals("card")) {
            binding.accountNameView.setText(cardName);
            binding.accountNumberView.setText(cardNumberToShow);
        }

        if (historyLayoutType.equals("account")) {
            binding.headerView.setText(R.string.title_history_account_filter_header);
        } else if (historyLayoutType.equals("card")) {
            binding.headerView.setText(R.string.title_history_card_filter_header);
        }

        // With no start date in the filter, the form shows the first day of the current month. The
        // end date below falls back to today.
        String dateFrom = transactionFilter.getTransactionDateFrom() == null ? LocalDate.now().withDayOfMonth(1).toString() : transactionFilter.getTransactionDateFrom();
        binding.filters.dateFromEditText.setText(DateUtils.toDisplayDate(dateFrom));

        String dateTo = transactionFilter.getTransactionDateTo() == null ? LocalDate.now().toString() : transactionFilter.getTransactionDateTo();
        binding.filters.dateToEditText.setText(DateUtils.toDisplayDate(dateTo));

        binding.filters.minAmountEditText.setText(transactionFilter.getMinAmount() == null ? "" : AmountFormatter.formatAmount(transactionFilter.getMinAmount().toString()));
        binding.filters.maxAmountEditText.setText(transactionFilter.getMaxAmount() == null ? "" : AmountFormatter.formatAmount(transactionFilter.getMaxAmount().toString()));

        if (transactionFilter.getTransactionType() != null) {
            // Spinner positions must match the history_filters_transaction_types array: 1 is
            // debit, 2 is credit, and 0 means no type filter. buildFilterFromForm reads the same
            // indexes.
            int selection = transactionFilter.getTransactionType().equals(TransactionCategory.DEBIT) ? 1 : 2;
            binding.filters.transactionTypeSpinner.setSelection(selection);
        }

        binding.filters.titleEditText.setText(transactionFilter.getTitle() == null ? "" : transactionFilter.getTitle());
        binding.filters.foreignAccountNumberEditText.setText(transactionFilter.getForeignAccountNumber() == null ? "" : transactionFilter.getForeignAccountNumber());

        // This replaces the empty filter with one read from the form, so the first load already
        // uses the month-start-to-today range.
        buildFilterFromForm();

        refreshListener = new a_2(this, 5);

        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.scrollView.setOnTouchListener(new ShortcutsTouchListener(this, 1));

        binding.filtersToggle.setOnClickListener(new ActionClickListener(this, binding.filtersToggle, binding.filtersArrow, 0));

        ActivityFocusListener activityFocusListener = new ActivityFocusListener(this, 1);
        binding.filters.titleEditText.setOnFocusChangeListener(activityFocusListener);
        binding.filters.foreignAccountNameEditText.setOnFocusChangeListener(activityFocusListener);
        binding.filters.foreignAccountNumberEditText.setOnFocusChangeListener(activityFocusListener);
        binding.filters.minAmountEditText.setOnFocusChangeListener(activityFocusListener);
        binding.filters.maxAmountEditText.setOnFocusChangeListener(activityFocusListener);

        binding.filters.minAmountEditText.addTextChangedListener(new DecimalSeparatorWatcher(new com.google.firebase.c(3)));
        binding.filters.maxAmountEditText.addTextChangedListener(new DecimalSeparatorWatcher(new com.google.firebase.c(3)));

        // Minimum interval passed to both date field click listeners.
        long longBlockTimeMs = ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms);
        binding.filters.dateFromEditText.setOnClickListener(new FirstAmountFilterClickListener(this, longBlockTimeMs));
        binding.filters.dateToEditText.setOnClickListener(new SecondAmountFilterClickListener(this, longBlockTimeMs));
        binding.filters.searchButton.setOnClickListener(new history.listeners.ToggleInitClickListener(this, longBlockTimeMs));

        // The holds request and the first page request are both started here. loadHoldsSummary
        // does nothing when the holds section is hidden.
        loadHoldsSummary();
        loadTransactions(pageNumber, transactionFilter);
    }

    public final void loadHoldsSummary() {

        if(holdsLayoutVisible) {

            GetHoldsSummaryParameters parameters = GetHoldsSummaryParameters.builder().
                    extendedProfile(this.profile).
                    accountNumber(this.accountNumber).
                    cardNumber(this.cardNumber).build();

            new ApiResponseTask(HistoryActivity.this).execute(parameters);

        }

    }

    public final void loadTransactions(int pageNumber, TransactionFilter transactionFilter) {
        // The loading row is shown before the request and removed in showTransactions.
        adapter.showLoading();
        GetTransactionsDoneParameters parameters = GetTransactionsDoneParameters.builder()
                .extendedProfile(this.profile)
                .accountNumber(this.accountNumber)
                .cardNumber(CardType.DEBIT == this.cardType ? this.cardNumber : "")
                .pageInfo(PageRequestInfo.builder().pageId(String.valueOf(pageNumber)).perPage(25).build())
                .transactionFilter(transactionFilter)
                .build();

        new ActivityTask(HistoryActivity.this).execute(parameters);
    }

    /**
     * Builds list rows from transactions, adding a date header before the first transaction of
     * each date. filters holds the rows already on screen, so a date that started on an earlier
     * page gets no second header.
     */
    public static ArrayList<ListItem> toListItems(Context context, List<TransactionInfoShort> items, List<ListItem> filters) {
        ArrayList<ListItem> result = new ArrayList<>();

        for (TransactionInfoShort item : items) {
            // The booking date is used when present. Otherwise the trade date is used.
            DateItem dateItem = DateItem.formatDate(context, TextUtils2.isNotEmpty(item.getBookingDate()) ? item.getBookingDate() : item.getTradeDate());
            // Duplicate detection relies on DateItem equality, both in this batch and in the rows
            // already shown.
            if (!result.contains(dateItem) && !filters.contains(dateItem)) {
                result.add(dateItem);
            }

            ContentItem.ContentItemBuilder contentItemBuilder = new ContentItem.ConcreteBuilder()
                    .withItemId(String.valueOf(item.getItemId()));

            String description = item.getDescription();
            // A null description becomes an empty caption.
            String caption = description == null ? "" : description.trim();
            // Only the first line of the description is shown
            if (!TextUtils2.isEmpty(caption)) {
                // Only a CRLF pair cuts the caption, so "Rent\r\nMarch" shows "Rent". A lone "\n"
                // is left in place.
                int cutIndex = caption.indexOf("\r\n");
                if (cutIndex != -1) {
                    caption = caption.substring(0, cutIndex);
                }
            }

            ContentItem.ContentItemBuilder captionBuilder = contentItemBuilder
                    .withMainCaption(caption)
                    .withMainCaptionColor(R.color.black_000000)
                    .withSubCaption(ContentItem.buildCaption(AmountFormatter.formatAmount(item.getAmount()), item.getCurrency(), item.getTransactionCategory()))
                    .withSubCaptionColor(item.getTransactionCategory() == TransactionCategory.DEBIT ? R.color.red_C41212 : R.color.green_2AA24F);

            int leftIconId;
            switch (item.getType()) {
                case DOMESTIC_TRANSFER:
                    leftIconId = R.drawable.ic_transfer_domestic;
                    break;
                case VAT_TRANSFER:
                    leftIconId = R.drawable.ic_vat_transfer;
                    break;
                case FAST_PAYMENTS:
                    leftIconId = R.drawable.ic_stopwatch;
                    break;
                case OWN_TRANSFER:
                    leftIconId = R.drawable.ic_transfer_own;
                    break;
                case FOREIGN_TRANSFER:
                    leftIconId = R.drawable.ic_transfer_foreign;
                    break;
                case CASH_REGISTER_SERVICE:
                    leftIconId = R.drawable.ic_cash_service;
                    break;
                case CARD_OPERATION:
                    leftIconId = R.drawable.ic_card_operation;
                    break;
                case STANDING_ORDERS:
                    leftIconId = R.drawable.ic_standing_order;
                    break;
                case PHONE_TOP_UP:
                    leftIconId = R.drawable.ic_phone_top_up;
                    break;
                case COMMISSIONS_FEES:
                    leftIconId = R.drawable.ic_commission;
                    break;
                case BLIK_T6:
                    leftIconId = R.drawable.ic_blik;
                    break;
                case BLIK_P2P:
                    leftIconId = R.drawable.ic_blik_p2p;
                    break;
                case BLIK_P2PR:
                    leftIconId = R.drawable.ic_blik_p2pr;
                    break;
                // Types without their own icon, including new ones, get the generic icon.
                default:
                    leftIconId = R.drawable.ic_other;
            }

            // ContentItem is built from the concrete builder, so the chained result is cast back
            // to it.
            ContentItem.ConcreteBuilder iconBuilder = (ContentItem.ConcreteBuilder) captionBuilder
                    .withLeftIconId(leftIconId)
                    .withLeftIconColor(R.color.gray_BCBCBC);

            result.add(new ContentItem(iconBuilder));
        }

        return result;
    }

    // Validates both amount fields and checks that the minimum does not exceed the maximum
    public final boolean validateAmountRange(boolean isActionClick) {

        boolean isValidRange = false;

        String minValue;
        String maxValue;

        ValidationData minAmountData = new ValidationData(
                binding.filters.minAmountEditText,
                binding.filters.minAmountErrorView,
                null,
                null,
                isActionClick,
                Collections.singletonList(FormValidationUtils.optionalRule),
                null
        );
        ValidationData maxAmountData = new ValidationData(
                binding.filters.maxAmountEditText,
                binding.filters.maxAmountErrorView,
                null,
                null,
                isActionClick,
                Collections.singletonList(FormValidationUtils.optionalRule),
                null
        );

        TextView errorView = binding.filters.amountErrorView;

        // The && short-circuits, so the max field is not validated at all when the min field
        // fails.
        boolean isValidMin = FieldValidator.validate(minAmountData);

        if (isValidMin && FieldValidator.validate(maxAmountData)) {
            // A comma decimal separator is turned into a dot before parsing, so "10,50" becomes
            // 10.50.
            minValue = binding.filters.minAmountEditText.getText().toString().replace(",", ".");
            maxValue = binding.filters.maxAmountEditText.getText().toString().replace(",", ".");

            // The range is compared only when both bounds are filled. A single bound, or none, is
            // a valid range.
            if (!TextUtils2.isEmpty(minValue) && !TextUtils2.isEmpty(maxValue)) {
                BigDecimal min = FormValidationUtils.parseAmount(minValue);
                BigDecimal max = FormValidationUtils.parseAmount(maxValue);
                // Equal bounds pass. Min 100 with max 50 fails.
                if (min.compareTo(max) > 0) {
                    // While typing, the range error is not shown. Only the action click shows it,
                    // but both cases return false.
                    if (isActionClick) {
                        errorView.setText(FormValidationUtils.amountErrorMessage);
                        errorView.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
                if (isActionClick) {
                    FieldValidator.clearError(errorView);
                }
            } else {
                // Clear the amount error only if it holds the range message, so other text in that
                // view is left alone.
                if (((isActionClick) && (errorView.getText().equals(FormValidationUtils.amountErrorMessage)))) {
                    FieldValidator.clearError(errorView);
                }
            }
            isValidRange = true;
        } else {
            // When either field fails its own check, the range error is always cleared, leaving
            // only the field-level message.
            FieldValidator.clearError(errorView);
        }

        return isValidRange;

    }

    /**
     * Rows are appended, never replaced. The current adapter items are passed on so date headers
     * are not repeated across pages.
     */
    public final void showTransactions(List<TransactionInfoShort> items, boolean lastPage) {

        adapter.hideLoading();
        // Clears the in-flight flag so the next page can be requested.
        loading = false;
        this.lastPage = lastPage;
        List<ListItem> result = toListItems(this, items, adapter.items);
        adapter.appendItems(result);
    }

    public final void showHoldsSummary(String amount) {
        holdsAmount = amount;
        binding.holdsAmountView.setTextColor(ContextCompat.getColor(this, ContentItem.amountColor(amount)));
        binding.holdsAmountView.setText(getResources().getString(R.string.holds_sum, AmountFormatter.formatAmount(amount), currency));

        binding.holdsButton.setOnClickListener(new ShortcutsClickListener(HistoryActivity.this, 3));
        // the holds section (hidden in the layout) shows once its sum is known
        binding.holdsLayout.setVisibility(View.VISIBLE);

    }

    public final void buildFilterFromForm() {
        String titleValue = binding.filters.titleEditText.getText().toString();
        String foreignAccountNameValue = binding.filters.foreignAccountNameEditText.getText().toString();
        // Spaces are stripped and letters uppercased, so "pl 12 34" becomes "PL1234".
        String foreignAccountNumberValue = binding.filters.foreignAccountNumberEditText.getText().toString().replace(" ", "").toUpperCase();
        String dateFromValue = DateUtils.toIsoDate(binding.filters.dateFromEditText.getText().toString());
        String dateToValue = DateUtils.toIsoDate(binding.filters.dateToEditText.getText().toString());
        // The amount is normalized first, then any comma becomes a dot so it parses as a decimal.
        String minAmountValue = AmountFormatter.normalizeAmount(binding.filters.minAmountEditText.getText().toString()).replace(",", ".");
        String maxAmountValue = AmountFormatter.normalizeAmount(binding.filters.maxAmountEditText.getText().toString()).replace(",", ".");

        // The selected spinner text is compared with array entries 1 and 2. Any other selection
        // means no type filter (null).
        TransactionCategory transactionType = getResources().getStringArray(R.array.history_filters_transaction_types)[1].equals(binding.filters.transactionTypeSpinner.getSelectedItem().toString()) ? TransactionCategory.DEBIT :
                getResources().getStringArray(R.array.history_filters_transaction_types)[2].equals(binding.filters.transactionTypeSpinner.getSelectedItem().toString()) ? TransactionCategory.CREDIT : null;


        // Empty fields become null, meaning that criterion is not filtered. Empty dates fall back
        // to the first of the current month and today.
        transactionFilter = TransactionFilter.builder()
                .title(TextUtils2.isEmpty(titleValue) ? null : titleValue)
                .foreignName(TextUtils2.isEmpty(foreignAccountNameValue) ? null : foreignAccountNameValue)
                .foreignAccountNumber(TextUtils2.isEmpty(foreignAccountNumberValue) ? null : foreignAccountNumberValue)
                .transactionType(transactionType)
                .transactionDateFrom(TextUtils2.isEmpty(dateFromValue) ? LocalDate.now().withDayOfMonth(1).toString() : dateFromValue)
                .transactionDateTo(TextUtils2.isEmpty(dateToValue) ? LocalDate.now().toString() : dateToValue)
                .minAmount(TextUtils2.isEmpty(minAmountValue) ? null : FormValidationUtils.parseAmount(minAmountValue))
                .maxAmount(TextUtils2.isEmpty(maxAmountValue) ? null : FormValidationUtils.parseAmount(maxAmountValue))
                .build();


    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
