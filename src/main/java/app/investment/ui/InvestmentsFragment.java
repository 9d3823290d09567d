package app.investment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.DashboardRecyclerBaseBinding;
import app.input.AmountFormatter;
import app.list.ContentItem;
import app.list.DateItem;
import app.list.ListItem;
import app.list.StandardListAdapter;
import app.login.support.ResourceHelper;
import app.profile2.ProfileViewModel;
import app.task.InvestmentsTask;
import app.util.UserParametersHelper;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentType;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.IxveRoParameters;
import pl.com.bravivex.mobilenet.model.dto.DashboardItemsDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetInvestmentsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.WalletFragment;
import pl.psbank.psbankpl.R;

/**
 * Fragment class for displaying a list of investments.
 *
 * <p>
 * Each investment will contain investment name, amount, and investment type information.
 * </p>
 * <p>
 * Investments will be grouped by renewable and non-renewable types, every group will have its header.
 */
public final class InvestmentsFragment extends Fragment {

    /**
     * page starts at DEFAULT_INDEX + 1 = 1, matching the loadPage(1) in onCreateView.
     */
    public static final int DEFAULT_INDEX = 0;
    public final WalletFragment.WalletMode origin;
    /**
     * The page currently being loaded.
     */
    public int page = DEFAULT_INDEX + 1;

    /**
     * StandardList adapter.
     */
    public StandardListAdapter adapter;

    /**
     * The layout manger for this fragment.
     */
    public LinearLayoutManager layoutManager;

    /**
     * {@code true} once the last page is loaded, {@code false} otherwise.
     */
    public boolean lastPage = false;

    /**
     * {@code true} if page currently load, {@code false} otherwise.
     */
    public boolean loading = false;

    /**
     * The referenced binding file
     */
    public DashboardRecyclerBaseBinding binding;

    /**
     * The referenced view model.
     */
    public ProfileViewModel viewModel;

    /**
     * The framework recreates fragments through this constructor, so a recreated instance is
     * always in NORMAL mode.
     */
    public InvestmentsFragment() {
        this.origin = WalletFragment.WalletMode.NORMAL;
    }

    public InvestmentsFragment(WalletFragment.WalletMode origin) {
        this.origin = origin;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_investments, container, false);
        IxveRoParameters ixveRoParameters = UserParametersHelper.loadUserParameters(requireContext())
                .getUserParameters().getIxveRoParameters();
        // IxveRo parameters may be null, so the null check must come before any call on them.
        boolean isIxveRoActive = Objects.nonNull(ixveRoParameters) && ixveRoParameters.isIxveRoAvailable();
        // The products button is only shown when IxveRo is available and proposals are enabled.
        boolean isProposalActive = isIxveRoActive && ixveRoParameters.isInvestmentProposalEnabled();
        if (isProposalActive) {
            binding.retryButton.setVisibility(View.VISIBLE);
        }

        binding.retryButton.setOnClickListener(new InvestmentProductsListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        layoutManager = new LinearLayoutManager(requireContext());

        // item click handler
        adapter = new StandardListAdapter(requireContext(), new LinkedList<>(),
                new com.google.firebase.crashlytics.internal.common.d_2(this, 4));

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new InvestmentScrollListener(this, layoutManager));

        // In choose-product mode each row gets an add action.
        if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(origin)) {
            adapter.visibility = View.VISIBLE;
            adapter.iconRes = R.drawable.ic_add_circle;
            adapter.showIcons = true;
            adapter.clickListener = new com.google.firebase.crashlytics.internal.common.e_2(this, 9);
        }

        final SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new com.google.firebase.messaging.e_2(4, this, swipeRefreshLayout));

        // Only the first page is loaded here; later pages are requested by
        // InvestmentScrollListener.
        loadPage(1);

        return binding.getRoot();
    }

    /**
     * Loads and appends investments by calling the {@link InvestmentsTask}.
     *
     * @param page The page to load.
     */
    public void loadPage(int page) {
        adapter.showLoading();

        // pageId is sent as a string, with 25 items per page. For example, page 3 covers items 51
        // to 75.
        GetInvestmentsParameters parameters = GetInvestmentsParameters.builder()
                .extendedProfile(viewModel.getProfile())
                .pageInfo(PageRequestInfo.builder()
                        .pageId("" + page)
                        .perPage(25)
                        .build()
                )
                .build();

        // The cast requires the host activity to be a LogoutBaseActivity. Results come back
        // through showInvestments.
        new InvestmentsTask((LogoutBaseActivity) requireActivity(), this).execute(parameters);
    }

    /**
     * Append investments
     *
     * <p>
     * Displays investments from a given list. Categorized by renewable and non-renewable.
     * </p>
     *
     * @param investments The items to display.
     * @param lastPage    {@code true} if this was the last page, {@code false} otherwise.
     */
    public void showInvestments(List<InvestmentBaseInfo> investments, boolean lastPage) {
        // Clearing loading and storing lastPage first lets the scroll listener request the next
        // page.
        adapter.hideLoading();
        loading = false;
        this.lastPage = lastPage;

        ArrayList<ListItem> newItems = new ArrayList<>();
        // Earlier pages are checked too, so each group header appears only once across all pages.
        List<ListItem> oldItems = adapter.items;

        for (InvestmentBaseInfo investment : investments) {
            // Every type other than RENEWABLE is shown under the non-renewable caption.
            boolean isRenewable = investment.getInvestmentType() == InvestmentType.RENEWABLE;
            String caption = isRenewable ? getResources().getString(R.string.investments_renewable_caption) : getResources().getString(R.string.investments_non_renewable_caption);

            DateItem dateItem = new DateItem(caption);
            // This depends on DateItem equality by caption. Headers appear in the order their type
            // first occurs in the server's list.
            if (!newItems.contains(dateItem) && !oldItems.contains(dateItem)) {
                newItems.add(dateItem);
            }

            ContentItem.ContentItemBuilder builder = new ContentItem.ConcreteBuilder();
            builder.dashboardItemType = DashboardItemType.INVESTMENT;
            ContentItem.ConcreteBuilder itemBuilder = (ContentItem.ConcreteBuilder) builder
                    .withMainCaption(investment.getInvestmentName().trim())
                    .withMainCaptionColor(R.color.black_000000)
                    .withSubCaption(AmountFormatter.formatAmount(investment.getAmount()) + " " + investment.getCurrency())
                    .withDetailsId(investment.getAccountNumber())
                    .withSubCaptionColor(ContentItem.amountColor(investment.getAmount()))
                    .withLeftIconId(R.drawable.ic_investment)
                    .withLeftIconColor(R.color.gray_BCBCBC);
            newItems.add(new ContentItem(itemBuilder));
        }

        if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(origin)) {
            // In this mode the launching intent must carry "dashboardItemsDTO"; a missing extra
            // fails with a NullPointerException in the loop below.
            DashboardItemsDTO dashboardItemsDTO = (DashboardItemsDTO) requireActivity().getIntent().getSerializableExtra("dashboardItemsDTO");
            List<ContentItem> items = new ArrayList<>();
            for (DashboardItem source : dashboardItemsDTO.getDashboardItems()) {
                items.add(ContentItem.fromDashboardItem(source));
            }

            // mark the investments that are already on the dashboard
            for (ListItem item : newItems) {
                if (item instanceof ContentItem) {
                    ContentItem contentItem = (ContentItem) item;
                    // Matching uses ContentItem equality. Investments already on the dashboard
                    // stay in the list but are disabled.
                    if (items.contains(contentItem)) {
                        contentItem.disabled = true;
                    }
                }
            }
        }

        // New rows are appended, not swapped in, so earlier pages stay in the list.
        adapter.appendItems(newItems);
    }

}
