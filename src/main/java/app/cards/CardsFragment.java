/*
 * Lists the user's cards page by page in a pull-to-refresh RecyclerView. onCreateView wires the
 * shared ProfileViewModel, a StandardListAdapter and a scroll listener, then requests page 1.
 * loadCards shows a loading row and starts a GetCardsTask for 25 cards of that page; showCards
 * takes a page of cards, builds a section header and a row per card and appends them. The paging
 * fields currentPage, lastPage and loading are shared with CardsScrollListener. In dashboard
 * product-choice mode, debit cards are skipped, rows get an add icon, and cards already on the
 * dashboard are shown disabled.
 */
package app.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;

import app.input.AmountFormatter;
import app.list.ContentItem;
import app.list.DateItem;
import app.list.ListItem;
import app.list.StandardListAdapter;
import app.profile2.ProfileViewModel;
import app.task.GetCardsTask;
import app.util2.TextUtils2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.card.CardBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.card.CardType;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.dto.DashboardItemsDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetCardsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.WalletFragment;
import pl.psbank.psbankpl.R;

public final class CardsFragment extends Fragment {

    public static final int INITIAL_VALUE = 0;

    /**
     * Fixed at construction; the no-argument constructor, which the framework uses when it
     * recreates a fragment, gives NORMAL.
     */
    public final WalletFragment.WalletMode mode;
    public ProfileViewModel viewModel;

    public StandardListAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Starts at 1 to match the first request made in onCreateView; lastPage and loading are
     * updated by showCards and CardsScrollListener.
     */
    public int currentPage = 1;
    public boolean lastPage = false;
    public boolean loading = false;

    public CardsFragment() {
        this.mode = WalletFragment.WalletMode.NORMAL;
    }

    public CardsFragment(WalletFragment.WalletMode mode) {
        this.mode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment shares the profile model with other fragments
        // of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);

        View root = inflater.inflate(R.layout.fragment_cards, container, false);
        layoutManager = new LinearLayoutManager(requireContext());

        // Starts empty; rows arrive only through appendItems in showCards.
        adapter = new StandardListAdapter(requireContext(), new LinkedList<>(), new e_2(this, 9));

        RecyclerView cardsRecyclerView = root.findViewById(R.id.recycler_view);
        cardsRecyclerView.setLayoutManager(layoutManager);
        cardsRecyclerView.setAdapter(adapter);
        cardsRecyclerView.addOnScrollListener(new CardsScrollListener(this, layoutManager));

        // Product-choice mode shows icons with the add drawable and sets a separate click listener
        // on the adapter.
        if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(mode)) {
            adapter.visibility = View.VISIBLE;
            adapter.iconRes = R.drawable.ic_add_circle;
            adapter.showIcons = true;
            adapter.clickListener = new m_2(this, 8);
        }

        SwipeRefreshLayout swipeRefreshLayout = root.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new g_2(3, this, swipeRefreshLayout));

        // Must come after the adapter is created, because loadCards calls showLoading on it.
        loadCards(1);

        return root;
    }

    /**
     * Builds a request for the given page number with 25 cards per page and the profile from the
     * view model, then hands it, with this fragment, to a new GetCardsTask.
     */
    public void loadCards(int page) {
        adapter.showLoading();

        PageRequestInfo pageRequestInfo = PageRequestInfo.builder()
                .pageId(String.valueOf(page))
                .perPage(25).build();

        GetCardsParameters params = GetCardsParameters.builder()
                .extendedProfile(viewModel.getProfile())
                .pageInfo(pageRequestInfo)
                .build();

        // The cast requires the host activity to be a LogoutBaseActivity; any other host throws
        // ClassCastException.
        GetCardsTask getCardsTask = new GetCardsTask((LogoutBaseActivity) requireActivity(), this);
        getCardsTask.execute(params);
    }

    /**
     * Clears loading first, so the scroll listener may ask for the next page again unless lastPage
     * is now true.
     */
    public void showCards(List<CardBaseInfo> cards, boolean lastPage) {
        adapter.hideLoading();
        loading = false;
        this.lastPage = lastPage;

        // items is the adapter's live list; here it is only read to avoid a second header, and new
        // rows go in through appendItems.
        List<ListItem> items = adapter.items;
        List<ListItem> temp = new ArrayList<>();

        for (CardBaseInfo card : cards) {
            // In product-choice mode, only non-debit cards are listed.
            if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(mode) && card.getCardType() == CardType.DEBIT) {
                continue;
            }

            // Any card whose type is not CREDIT gets the debit caption.
            String caption = card.getCardType() == CardType.CREDIT ?
                    getResources().getString(R.string.cards_credit_caption) :
                    getResources().getString(R.string.cards_debit_caption);

            DateItem dateItem = new DateItem(caption);

            // A header is added only when no equal item is already in this batch or in the
            // adapter's list.
            if (!temp.contains(dateItem) && !items.contains(dateItem)) {
                temp.add(dateItem);
            }

            ContentItem.ContentItemBuilder builder = new ContentItem.ConcreteBuilder();
            // Only credit cards get a dashboard item type; every other card leaves it null.
            builder.dashboardItemType = card.getCardType() == CardType.CREDIT ? DashboardItemType.CREDIT_CARD : null;

            // item id shows the last four digits of the card number
            ContentItem.ConcreteBuilder item = (ContentItem.ConcreteBuilder) builder
                    .withMainCaption(card.getCardName().trim())
                    .withMainCaptionColor(R.color.black_000000)
                    .withSubCaption(AmountFormatter.formatAmount(card.getAvailableBalance()) + " " + card.getCurrency())
                    .withDetailsId(card.getAccountNumber())
                    .withItemId(TextUtils2.substring(card.getCardNumber(), card.getCardNumber().length() - 4, card.getCardNumber().length()))
                    .withSubCaptionColor(ContentItem.amountColor(card.getAvailableBalance()))
                    .withLeftIconId(R.drawable.ic_card_operation)
                    .withLeftIconColor(R.color.gray_BCBCBC);

            temp.add(new ContentItem(item));
        }

        // In this mode the activity's intent must carry a DashboardItemsDTO under
        // dashboardItemsDTO, because the loop below reads its items directly.
        if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(mode)) {
            DashboardItemsDTO dashboardItemsDTO = (DashboardItemsDTO) requireActivity().getIntent().getSerializableExtra("dashboardItemsDTO");
            ArrayList<ContentItem> dashboardAccounts = new ArrayList<>();

            for (DashboardItem dashboardItem : dashboardItemsDTO.getDashboardItems()) {
                dashboardAccounts.add(ContentItem.fromDashboardItem(dashboardItem));
            }

            // cards already on the dashboard cannot be added again
            for (ListItem tempItem : temp) {
                if (tempItem instanceof ContentItem) {
                    ContentItem item = (ContentItem) tempItem;
                    // Matches stay in the list but are flagged disabled; only ContentItem rows are
                    // checked, so headers are skipped.
                    if (dashboardAccounts.contains(item)) {
                        item.disabled = true;
                    }
                }
            }
        }

        // Appends rather than replaces, so pages build up in the order they arrive.
        adapter.appendItems(temp);
    }

}
