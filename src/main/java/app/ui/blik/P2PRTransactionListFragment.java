/*
 * Shows one direction of BLIK P2PR transaction requests as a paged list grouped under date
 * headers. It fetches 25 items per page through P2PRAsyncTask. TransactionsPagingListener advances
 * the page on scroll, and TransactionTabListener resets the list when a tab is selected; both
 * share the page, loading, lastPage and pendingCount fields. updateTransactions appends a fetched
 * page. For incoming requests it counts the pending ones and shows that count as a badge on the
 * second tab.
 */
package app.ui.blik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.a_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;


import app.task.P2PRAsyncTask;

import app.profile2.ProfileViewModel;

import app.list.ContentItem;
import app.list.DateItem;
import app.list.ListItem;
import app.list.StandardListAdapter;


import blikgeneral.AccountsRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.blik.MobileP2PRTransactionRequestBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionStatus;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.model.parameter.GetBlikP2PRTransactionRequestsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public final class P2PRTransactionListFragment extends Fragment {
    public static final int DEFAULT_INT = 0;

    /**
     * Page numbers start at 1 and are sent to the server as a string page id.
     */
    public int page = 1;
    public boolean lastPage = false;
    /**
     * The paging listener sets this to true before a request, and updateTransactions sets it back
     * to false. The paging listener reports it as isLoading.
     */
    public boolean loading = false;
    /**
     * Adds up across appended pages. TransactionTabListener resets it to 0 before reloading page
     * 1.
     */
    public int pendingCount = 0;
    public final P2PRTransactionType transactionType;
    public StandardListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The badge goes on this tabLayout, the one given at construction. The tab listener goes on
     * selectedTabs, which onCreateView looks up by id in the activity.
     */
    public final TabLayout tabLayout;
    public ProfileViewModel viewModel;
    private TabLayout selectedTabs;
    private TransactionTabListener tabListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Scoped to the activity, so the fragment shares the hosting activity's profile.
        viewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        View view = inflater.inflate(R.layout.fragment_blik_p2pr_list, viewGroup, false);
        layoutManager = new LinearLayoutManager(requireContext());
        adapter = new StandardListAdapter(requireContext(), new LinkedList<>(),
                new a_2(this, 6));
        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new TransactionsPagingListener(this, layoutManager));
        final SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new AccountsRefreshListener(this, swipeRefreshLayout, 1));
        // loadPage uses adapter and viewModel, so it can only run after both are assigned above.
        loadPage(1);
        TabLayout tabs = (TabLayout) getActivity().findViewById(R.id.blik_p2pr_tabs);
        selectedTabs = tabs;
        tabListener = new TransactionTabListener(this);
        tabs.addOnTabSelectedListener(tabListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops tab changes from reloading this fragment after its view is
        // gone. It also stops a second listener being added when the view is recreated.
        if (selectedTabs != null && tabListener != null) {
            selectedTabs.removeOnTabSelectedListener(tabListener);
        }
        selectedTabs = null;
        tabListener = null;
        super.onDestroyView();
    }

    public final void updateTransactions(List<MobileP2PRTransactionRequestBaseInfo> transactionRequests, boolean lastPage) {
        adapter.hideLoading();
        loading = false;
        this.lastPage = lastPage;
        // Example, based on DateItem equality: the list already has a header for one day, and the
        // new page has three requests from that day and one from the next. Only one header is
        // added, placed just before the fourth request.
        List<ListItem> currentItems = adapter.items;
        ArrayList<ListItem> newItems = new ArrayList<>();
        for (MobileP2PRTransactionRequestBaseInfo transactionRequest : transactionRequests) {
            // Add a date header only once per day across existing and new items
            DateItem dateItem = DateItem.formatDate(requireContext(), transactionRequest.getCreationDate());
            if (!(newItems.contains(dateItem) || currentItems.contains(dateItem))) {
                newItems.add(dateItem);
            }
            newItems.add(ContentItem.fromP2PRInfo(transactionRequest));
            // Counting uses the fragment's own type, so an outgoing list never raises the badge
            // count.
            if (P2PRTransactionType.INCOMING.equals(transactionType) &&
                    P2PRTransactionStatus.PENDING.equals(transactionRequest.getStatus())) {
                pendingCount++;
            }
        }

        adapter.appendItems(newItems);
        // With a count of 0 the badge is left as it is; this method never clears it.
        if (pendingCount > 0) {
            // Index 1 is the second tab, which must exist or no badge is set.
            TabLayout.Tab pendingTab = tabLayout.getTabAt(1);
            if (pendingTab != null) {
                pendingTab.getOrCreateBadge().setNumber(pendingCount);
                pendingTab.getOrCreateBadge().setBackgroundColor(requireContext().getColor(R.color.colorPrimary));
            }
        }

    }

    public P2PRTransactionListFragment(P2PRTransactionType transactionType, TabLayout tabLayout) {
        this.transactionType = transactionType;
        this.tabLayout = tabLayout;
    }

    public final void loadPage(int page) {
        // updateTransactions hides this loading row when the page arrives.
        adapter.showLoading();
        GetBlikP2PRTransactionRequestsParameters parameters = GetBlikP2PRTransactionRequestsParameters
                .builder()
                .extendedProfile(viewModel.getProfile())
                .type(transactionType)
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(page))
                        .perPage(25)
                        .build())
                .build();
        // The hosting activity must be a LogoutBaseActivity, or the cast throws
        // ClassCastException.
        new P2PRAsyncTask((LogoutBaseActivity) requireActivity(), this).execute(parameters);
    }
}
