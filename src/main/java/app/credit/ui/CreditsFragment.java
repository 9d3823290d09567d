/*
 * Shows the profile's credits as a paged list and reacts to a tap according to the mode chosen at
 * construction. onCreateView sets up the adapter, the scroll listener and swipe-to-refresh, then
 * asks for page 1. loadCredits hands the request to a CreditsTask, and the results come back to
 * showCredits, which builds rows and appends them. currentPage, lastPage and loading are public
 * state that CreditsScrollListener reads and changes before it calls loadCredits.
 */
package app.credit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.input.AmountFormatter;
import app.list.ContentItem;
import app.list.ListItem;
import app.list.StandardListAdapter;
import app.profile2.ProfileViewModel;
import app.task.CreditsTask;
import pl.com.bravivex.mobilenet.client.model.domain.credit.CreditBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.dto.DashboardItemsDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetCreditsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.WalletFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.credit.CreditActivity;
import pl.psbank.psbankpl.R;

/**
 * The credits tab of the wallet (tab 3). Credits are loaded page by page (25 per page) through
 * CreditsTask; a click opens CreditActivity, or, when a product is being chosen for the
 * dashboard, returns the row to the calling screen.
 */
public final class CreditsFragment extends Fragment {

    /**
     * Read in two places: showCredits uses it to decide whether rows already on the dashboard are
     * disabled, and onCreditClicked uses it to decide whether a tap opens details or returns the
     * row.
     */
    public final WalletFragment.WalletMode mode;
    public StandardListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ProfileViewModel viewModel;
    /** The page being loaded; pages are numbered from 1. */
    public int currentPage = 1;
    /** As CreditsTask passes it: true when the server reports no next page. */
    public boolean lastPage = false;
    /**
     * CreditsScrollListener sets this before it requests the next page and reports it as its
     * loading state; showCredits clears it once a page has arrived.
     */
    public boolean loading = false;

    /**
     * The framework recreates fragments through this constructor, so a recreated instance is
     * always in NORMAL mode.
     */
    public CreditsFragment() {
        this.mode = WalletFragment.WalletMode.NORMAL;
    }

    public CreditsFragment(WalletFragment.WalletMode mode) {
        this.mode = mode;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is taken from the activity's store, so other fragments of the same
        // activity get the same instance, and its profile goes into every credits request.
        viewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);

        // The credits list has the same views as the cards list: recycler_view in swipe_refresh.
        View root = inflater.inflate(R.layout.fragment_cards, container, false);
        layoutManager = new LinearLayoutManager(requireContext());

        // The list starts empty. In this fragment rows are added only by showCredits and removed
        // only by the refresh handler below.
        adapter = new StandardListAdapter(requireContext(), new LinkedList<>(), this::onCreditClicked);

        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // At the list's end the listener raises currentPage before calling loadCredits, so while
        // the user scrolls the pages requested run 1, 2, 3 and so on.
        recyclerView.addOnScrollListener(new CreditsScrollListener(this, layoutManager));

        SwipeRefreshLayout swipeRefreshLayout = root.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh drops every row and starts again from page 1. The swipe spinner is stopped
            // at once, and the adapter's loading row stands in for it until showCredits runs.
            adapter.clearItems();
            currentPage = 1;
            loadCredits(currentPage);
            swipeRefreshLayout.setRefreshing(false);
        });

        loadCredits(1);
        return root;
    }

    /**
     * Asks for one page of 25 credits for the view model's profile; for example, page 2 is sent as
     * pageId "2". The host activity must be a LogoutBaseActivity, because it is cast to one for
     * the task.
     */
    public void loadCredits(int page) {
        adapter.showLoading();
        GetCreditsParameters parameters = GetCreditsParameters.builder()
                .extendedProfile(viewModel.getProfile())
                .pageInfo(PageRequestInfo.builder().pageId(String.valueOf(page)).perPage(25).build())
                .build();
        // Results come back through showCredits.
        new CreditsTask((LogoutBaseActivity) requireActivity(), this).execute(parameters);
    }

    /**
     * Appends one page of credits; earlier rows stay. In choose-product mode the credits already
     * on the dashboard are shown disabled.
     */
    public void showCredits(List<CreditBaseInfo> credits, boolean lastPage) {
        adapter.hideLoading();
        loading = false;
        this.lastPage = lastPage;

        List<ListItem> newItems = new ArrayList<>();
        // Each credit becomes a CREDIT row with the trimmed name, the formatted balance followed
        // by a space and the currency, a colour from amountColor, and the account number as
        // detailsId, which onCreditClicked later uses.
        for (CreditBaseInfo credit : credits) {
            ContentItem.ContentItemBuilder builder = new ContentItem.ConcreteBuilder();
            builder.dashboardItemType = DashboardItemType.CREDIT;
            ContentItem.ConcreteBuilder item = (ContentItem.ConcreteBuilder) builder
                    .withMainCaption(credit.getCreditName().trim())
                    .withMainCaptionColor(R.color.black_000000)
                    .withSubCaption(AmountFormatter.formatAmount(credit.getBalance()) + " " + credit.getCurrency())
                    .withDetailsId(credit.getAccountNumber())
                    .withSubCaptionColor(ContentItem.amountColor(credit.getBalance()))
                    .withLeftIconId(R.drawable.ic_credit_operation)
                    .withLeftIconColor(R.color.gray_BCBCBC);
            newItems.add(new ContentItem(item));
        }

        // Here the dashboardItemsDTO extra is read from the host activity's intent. A new row is
        // disabled when ContentItem's equals matches it to a row built from any dashboard item.
        if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(mode)) {
            DashboardItemsDTO dashboardItemsDTO = (DashboardItemsDTO) requireActivity().getIntent().getSerializableExtra("dashboardItemsDTO");
            List<ContentItem> onDashboard = new ArrayList<>();
            for (DashboardItem dashboardItem : dashboardItemsDTO.getDashboardItems()) {
                onDashboard.add(ContentItem.fromDashboardItem(dashboardItem));
            }
            for (ListItem listItem : newItems) {
                if (onDashboard.contains(listItem)) {
                    ((ContentItem) listItem).disabled = true;
                }
            }
        }
        adapter.appendItems(newItems);
    }

    public void onCreditClicked(ContentItem item) {
        // In NORMAL mode the row's account number opens CreditActivity. In choose-product mode the
        // row is returned under "ContentItem" with RESULT_OK and the host activity finishes. In
        // any other mode the tap is ignored.
        if (WalletFragment.WalletMode.NORMAL.equals(mode)) {
            Intent intent = new Intent(requireContext(), CreditActivity.class);
            intent.putExtra("accountNumber", item.detailsId);
            startActivity(intent);
        } else if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(mode)) {
            Intent intent = new Intent();
            intent.putExtra("ContentItem", item);
            requireActivity().setResult(android.app.Activity.RESULT_OK, intent);
            requireActivity().finish();
        }
    }
}
