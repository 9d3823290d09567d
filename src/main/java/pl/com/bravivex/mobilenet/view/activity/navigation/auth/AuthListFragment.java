/*
 * Shows the host activity's authorizations as a paged, swipe-refreshable list and opens a detail
 * screen for a chosen entry. onCreateView builds the adapter, scroll listener and refresh listener
 * around this fragment and then requests the first page. loadPage posts a runnable to the list and
 * starts an AuthListTask for the activity's profile and the requested page number. currentPage,
 * isLoading and isRefreshing are public and keep their initial values within this file's own
 * methods.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.ViewActionRunnable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2;
import com.google.firebase.crashlytics.internal.common.e_2;

import app.task.AuthListTask;

import app.constants.BooleanConstants;

import app.transition.TransitionType;

import app.list.StandardListAdapter;

import app.ui.paging.AuthListPagingListener;

import java.util.LinkedList;

import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class AuthListFragment extends Fragment {

    public static final Integer FIRST_PAGE = 0;

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public StandardListAdapter adapter;

    public int currentPage = FIRST_PAGE;
    public boolean isLoading = false;
    public boolean isRefreshing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_list, container, false);
        // The host activity must be a LogoutBaseActivity, or this cast throws ClassCastException;
        // the logout button is only set up when SHOW_OTP_CARDS is false.
        if (!BooleanConstants.SHOW_OTP_CARDS) {
            ((LogoutBaseActivity) requireActivity()).setupLogoutButton();
        }

        layoutManager = new LinearLayoutManager(requireContext());

        // The adapter starts with an empty LinkedList, so the list stays empty until a page of
        // results is added.
        this.adapter = new StandardListAdapter(requireContext(),
                new LinkedList<>(),
                new e_2(this, 6));

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new AuthListPagingListener(this, layoutManager));

        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new g_2(2, this, swipeRefreshLayout));

        // recyclerView must already be assigned here, because loadPage posts a runnable to it.
        loadPage(FIRST_PAGE);
        return view;
    }

    public void loadPage(int page) {
        // post queues the runnable on the view's message queue, so it runs on the UI thread after
        // the current call returns.
        recyclerView.post(new ViewActionRunnable(this, 4));
        ExtendedProfile profile = ((LogoutBaseActivity) requireActivity()).getProfile();
        // Without a profile no task is started and the list keeps whatever it already shows.
        if (profile != null) {
            BaseParameters parameters = BaseParameters.builder().extendedProfile(profile).build();
            AuthListTask task = new AuthListTask((LogoutBaseActivity) requireActivity(), this, page);
            task.execute(parameters);
        }
    }

    public void openAuthDetail(Auth authorizationOverviewDto, boolean transition) {
        // The detail is skipped only when the activity intent carries SHOW_DETAIL set to false and
        // the entry is PENDING. A missing extra counts as true, so the detail opens. If there is
        // no activity, the else branch runs and requireActivity throws IllegalStateException.
        if (this.getActivity() != null &&
                !this.getActivity().getIntent().getBooleanExtra("SHOW_DETAIL", true) &&
                State.PENDING.equals(authorizationOverviewDto.getState())) {
            // Removing the extra means the flag suppresses only one call; the next call finds no
            // extra, reads the default true and opens the detail.
            this.getActivity().getIntent().removeExtra("SHOW_DETAIL");
        } else {
            Intent intent = new Intent(requireActivity(), AuthDetailActivity.class);
            intent.putExtra("auth", authorizationOverviewDto);
            if (transition) {
                intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
            }
            startActivity(intent);
        }
    }
}
