/*
 * Shows the profile's accounts as a paged list with a caption header per account kind.
 * onCreateView wires the adapter, an EndlessScrollListener and swipe refresh, then asks for page
 * 1; loadAccounts sends a 25-item page request through PinCheckAccountsTask, and showAccounts
 * turns a page of AccountBaseInfo into headers and rows appended to the adapter. currentPage,
 * loading and lastPage are shared with the scroll listener, which reads them to decide when to ask
 * for more. In DASHBOARD_CHOOSE_PRODUCT mode rows get an add icon and products already on the
 * dashboard are disabled.
 */
package app.accounts.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;

import app.list.ContentItem;
import app.list.DateItem;
import app.list.ListItem;
import app.list.StandardListAdapter;

import app.profile2.ProfileViewModel;
import app.task.PinCheckAccountsTask;

import app.input.AmountFormatter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountType;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.dto.DashboardItemsDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.WalletFragment;
import pl.psbank.psbankpl.R;

import html.tree.MultiActionListener;

public final class AccountsFragment extends Fragment {

    public static final int INITIAL_OFFSET = 0;
    public final WalletFragment.WalletMode selectionMode;
    /**
     * Obtained from the activity's ViewModelProvider, so the host activity shares this instance;
     * loadAccounts reads the profile from it, which is why onCreateView sets it first.
     */
    public ProfileViewModel accountsViewModel;

    public StandardListAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Last requested page number; starts at 1 to match the first loadAccounts(1) call and is
     * advanced only by EndlessScrollListener.
     */
    public int currentPage = 1;
    /**
     * Set by each showAccounts call; once true the scroll listener reports the end of the list.
     */
    public boolean lastPage = false;
    /**
     * True while a page request is out: the scroll listener sets it before loading and
     * showAccounts clears it.
     */
    public boolean loading = false;

    /**
     * The framework recreates fragments through this constructor, so a recreated instance is
     * always in NORMAL mode.
     */
    public AccountsFragment() {
        this.selectionMode = WalletFragment.WalletMode.NORMAL;
    }

    public AccountsFragment(final WalletFragment.WalletMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.accountsViewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        final View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
        this.layoutManager = new LinearLayoutManager(requireContext());

        // The adapter starts empty; pages are only added afterwards through appendItems in
        // showAccounts.
        adapter = new StandardListAdapter(requireContext(), new LinkedList<>(), new c(this, 8));

        final RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new EndlessScrollListener(this, layoutManager));

        // Choose-product mode shows an add icon on rows and replaces the adapter's click listener.
        if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(selectionMode)) {
            adapter.visibility = View.VISIBLE;
            adapter.iconRes = R.drawable.ic_add_circle;
            adapter.showIcons = true;
            adapter.clickListener = new MultiActionListener(this, 7);
        }

        final SwipeRefreshLayout refreshLayout = root.findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2(3, this, refreshLayout));

        // Requests page 1 straight away, matching currentPage's starting value.
        loadAccounts(1);
        return root;
    }

    /**
     * Shows the adapter's loading row and asks for the given page, 25 items per page, with the
     * page id sent as decimal text, e.g. offset 3 gives pageId "3". The host activity must be a
     * LogoutBaseActivity, otherwise the cast throws ClassCastException before the task starts.
     */
    public final void loadAccounts(final int offset) {
        adapter.showLoading();
        final GetAccountsParameters parameters = GetAccountsParameters.builder()
                .extendedProfile(accountsViewModel.getProfile())
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(offset))
                        .perPage(25)
                        .build())
                .build();
        new PinCheckAccountsTask((LogoutBaseActivity) requireActivity(), this).execute(parameters);
    }

    /**
     * Hides the loading row, clears loading so paging may continue and stores lastPage, then
     * builds a header, when new, and a row per account, keeping the accounts' own order without
     * regrouping them.
     */
    public final void showAccounts(final List<AccountBaseInfo> accounts, final boolean lastPage) {
        adapter.hideLoading();
        this.loading = false;
        this.lastPage = lastPage;

        final List<ListItem> current = adapter.items;
        String caption = "";
        final List<ListItem> listItems = new ArrayList<>();
        for (AccountBaseInfo accountBase : accounts) {
            // Only current, saving, currency and VAT accounts have their own caption; credit,
            // investment, term and any other type share default_caption.
            switch (accountBase.getAccountType()) {
                case CURRENT:
                    caption = getResources().getString(R.string.accounts_current_caption);
                    break;
                case SAVING:
                    caption = getResources().getString(R.string.accounts_saving_caption);
                    break;
                case CURRENCY:
                    caption = getResources().getString(R.string.accounts_currency_caption);
                    break;
                case VAT:
                    caption = getResources().getString(R.string.accounts_vat_caption);
                    break;
                default:
                    caption = getResources().getString(R.string.default_caption);
            }

            final DateItem header = new DateItem(caption);
            // Checks this batch and the rows already shown, so a second page of current accounts
            // adds no second current header; contains compares DateItems with equals.
            if (!listItems.contains(header) && !current.contains(header)) {
                listItems.add(header);
            }

            final ContentItem.ContentItemBuilder builder = new ContentItem.ConcreteBuilder();
            final AccountType accountType = accountBase.getAccountType();
            DashboardItemType itemType;
            // Every listed account type maps to its dashboard type; anything else becomes
            // OTHER_ACCOUNT.
            switch (accountType) {
                case CURRENT:
                    itemType = DashboardItemType.CURRENT_ACCOUNT;
                    break;
                case CURRENCY:
                    itemType = DashboardItemType.CURRENCY_ACCOUNT;
                    break;
                case CREDIT:
                    itemType = DashboardItemType.CREDIT_ACCOUNT;
                    break;
                case INVESTMENT:
                    itemType = DashboardItemType.INVESTMENT_ACCOUNT;
                    break;
                case SAVING:
                    itemType = DashboardItemType.SAVING_ACCOUNT;
                    break;
                case TERM:
                    itemType = DashboardItemType.TERM_ACCOUNT;
                    break;
                case VAT:
                    itemType = DashboardItemType.VAT_ACCOUNT;
                    break;
                default:
                    itemType = DashboardItemType.OTHER_ACCOUNT;
                    break;
            }
            builder.dashboardItemType = itemType;
            // Row text is the trimmed account name over the formatted available balance, a space
            // and the currency; amountColor picks the sub caption colour from that balance.
            final ContentItem.ContentItemBuilder filledBuilder = builder
                    .withMainCaption(accountBase.getAccountName().trim())
                    .withMainCaptionColor(R.color.black_000000)
                    .withSubCaption(AmountFormatter.formatAmount(accountBase.getAvailableBalance())
                            + " " + accountBase.getCurrency())
                    .withDetailsId(accountBase.getAccountNumber())
                    .withSubCaptionColor(ContentItem.amountColor(accountBase.getAvailableBalance()));

            int iconId;
            // A separate switch chooses icons: TERM has no case here, so a term account gets
            // TERM_ACCOUNT as its type but the ic_other icon.
            switch (accountBase.getAccountType()) {
                case CURRENT:
                    iconId = R.drawable.ic_wallet;
                    break;
                case CURRENCY:
                    iconId = R.drawable.ic_transfer_foreign;
                    break;
                case CREDIT:
                    iconId = R.drawable.ic_credit_operation;
                    break;
                case INVESTMENT:
                    iconId = R.drawable.ic_investment;
                    break;
                case SAVING:
                    iconId = R.drawable.ic_saving;
                    break;
                case VAT:
                    iconId = R.drawable.ic_vat_account;
                    break;
                default:
                    iconId = R.drawable.ic_other;
                    break;
            }
            // The cast needs the with chain to return the ConcreteBuilder created above; that
            // builder is what the ContentItem constructor receives.
            final ContentItem.ConcreteBuilder itemBuilder = (ContentItem.ConcreteBuilder) filledBuilder
                    .withLeftIconId(iconId)
                    .withLeftIconColor(R.color.gray_BCBCBC);
            listItems.add(new ContentItem(itemBuilder));
        }

        if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(selectionMode)) {
            // In choose-product mode the activity's intent must carry a DashboardItemsDTO under
            // "dashboardItemsDTO"; without it the loop below throws NullPointerException.
            final DashboardItemsDTO dashboardItems = (DashboardItemsDTO)
                    requireActivity().getIntent().getSerializableExtra("dashboardItemsDTO");
            final List<ContentItem> existingItems = new ArrayList<>();
            // Dashboard items become ContentItems so contains can match them against the new rows
            // through equals.
            for (DashboardItem item : dashboardItems.getDashboardItems()) {
                existingItems.add(ContentItem.fromDashboardItem(item));
            }
            // Products already on the dashboard are marked so they cannot be added again.
            for (ListItem item : listItems) {
                if (item instanceof ContentItem) {
                    final ContentItem content = (ContentItem) item;
                    if (existingItems.contains(content)) {
                        content.disabled = true;
                    }
                }
            }
        }
        // Appends after the rows already shown; this batch's headers were filtered against those
        // rows above.
        this.adapter.appendItems(listItems);
    }

}
