/*
 * Manages the P2PR switch and a paged list of blocked requesters. onCreate sets the switch from
 * the stored user parameters, shows an info panel with a button when P2P itself is off, wires the
 * list with swipe support and paging, and loads page 1. The adapter's aliases list can hold one
 * blank P2PRBlockedAlias as a placeholder: a loading row while a page is fetched, or an empty row
 * once the last entry is deleted. loadBlockedRequesters and onBlockedRequestersLoaded add and
 * remove these rows. onToggleUpdated and onBlockedRequesterDeleted apply the outcome of the switch
 * and delete requests.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2pr;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blik.BlikAvailabilityListener;
import app.databinding.BlikP2prSettingsBinding;
import app.list.BlockedRequestersAdapter;
import app.list.SwipeMoveCallback;
import app.task.GetBlockedRequestersTask;
import app.ui.blik.OpenP2PSettingsListener;
import app.ui.blik.SettingsPagingListener;
import app.ui.blik.ShowSettingsInfoListener;
import app.util.UserParametersHelper;

import com.google.firebase.crashlytics.a_2;
import com.google.firebase.crashlytics.internal.common.e_2;

import java.util.Collections;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRBlockedAlias;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetP2PRBlockedRequestersResponse;
import pl.com.bravivex.mobilenet.model.parameter.GetP2PRBlockedRequestersParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class BlikP2PRSettingsActivity extends LogoutBaseActivity implements BlikAvailabilityListener {

    public BlikP2prSettingsBinding binding;

    public LinearLayoutManager layoutManager;
    public BlockedRequestersAdapter adapter;
    public RecyclerView recyclerView;

    public int currentPage = 1;
    public boolean isLastPage = false;
    public boolean loading = false;

    /**
     * Last confirmed switch state; it starts from the stored setting and changes only when
     * onToggleUpdated reports success.
     */
    public boolean blockingEnabled;
    /**
     * Adapter position of the row being deleted; it is read here but not set in this class.
     */
    public int deletePosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_p2pr_settings_activity);
        setBackNavigation(R.string.blik_settings_p2pr_label, this, BlikSettingsActivity.class, true);

        binding.p2prSwitch.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.p2prSwitch.setOnClickListener(new ShowSettingsInfoListener(this,
                getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        // Switch and blockingEnabled start from the same stored value.
        binding.p2prSwitch.setChecked(UserParametersHelper.isP2prEnabled(this));
        blockingEnabled = UserParametersHelper.isP2prEnabled(this);

        boolean isP2PEnabled = UserParametersHelper.isP2pEnabled(this);
        // With P2P off, the heading is replaced by the receiving info panel, and its button gets
        // the same debounce time as the switch.
        if (!isP2PEnabled) {
            binding.headingLayout.setVisibility(View.GONE);
            binding.receivingInfoLayout.setVisibility(View.VISIBLE);
            binding.receivingInfoButton.setOnClickListener(
                    new OpenP2PSettingsListener(this,
                            getResources().getInteger(R.integer.debounce_short_block_time_ms),
                            isP2PEnabled));
        }

        layoutManager = new LinearLayoutManager(getApplicationContext());
        adapter = new BlockedRequestersAdapter(getApplicationContext(), Collections.emptyList(),
                new e_2(this, 3), new a_2(this, 4));
        recyclerView = (RecyclerView) findViewById(R.id.p2pr_blocked_requesters);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new SettingsPagingListener(this, layoutManager));

        SwipeMoveCallback swipeMoveCallback = new SwipeMoveCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeMoveCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Add, remove and move animations are set to zero, so placeholder rows appear and
        // disappear without animation.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setRemoveDuration(0);
            animator.setMoveDuration(0);
        }

        // The list is requested from page 1 even when the switch is off; onBlockedRequestersLoaded
        // then drops the result.
        loadBlockedRequesters(1);
    }

    @Override
    public final void showUnavailable() {
        // The loading background is left visible on unavailability, while the progress dialog is
        // closed.
        binding.loadingBackgroundLayout.setVisibility(View.VISIBLE);
        dismissProgressDialog();
        showAlert(getString(R.string.blik_unavailability_message));
    }

    @Override
    public final void onBackPressed() {
        // Back always opens BlikSettingsActivity rather than finishing.
        BlikSettingsActivity.buildIntent(this).start();
    }

    /**
     * Example: deletePosition 3 removes aliases[2] and notifies removal at position 3. If that
     * leaves aliases empty and no empty row is shown yet, a blank alias is added as the empty row
     * at index 0.
     */
    public final void onBlockedRequesterDeleted(boolean isSuccess) {
        if (isSuccess) {
            // The list index is one less than the adapter position.
            adapter.aliases.remove(deletePosition - 1);
            adapter.notifyItemRemoved(deletePosition);
            if (adapter.aliases.isEmpty() && !adapter.isEmpty) {
                adapter.isEmpty = true;
                adapter.aliases.add(new P2PRBlockedAlias());
                adapter.notifyItemInserted(adapter.aliases.size() - 1);
            }
        } else {
            // On failure the alert is shown and the row at deletePosition is rebound, so it is
            // drawn again from the unchanged list.
            showAlert(getString(R.string.blik_p2pr_failed_to_delete_p2pr_blocked_requester));
            adapter.notifyItemChanged(deletePosition);
        }
    }

    /**
     * On success blockingEnabled flips. When it becomes true, the placeholder flags and the list
     * are reset and page 1 is fetched again. When it becomes false, nothing is reloaded. On
     * failure the switch is set back to the last confirmed state.
     */
    public final void onToggleUpdated(boolean isSuccess) {
        if (isSuccess) {
            boolean enabled = !blockingEnabled;
            blockingEnabled = enabled;
            if (enabled) {
                adapter.isEmpty = false;
                adapter.isLoading = false;
                adapter.aliases.clear();
                adapter.notifyDataSetChanged();
                loadBlockedRequesters(1);
            }
        } else {
            showAlert(getString(R.string.blik_p2pr_failed_to_update_p2pr_enabled));
            binding.p2prSwitch.setChecked(blockingEnabled);
        }
        // Visibility follows the switch's checked state, not blockingEnabled; settings are
        // refetched after both success and failure.
        recyclerView.setVisibility(!binding.p2prSwitch.isChecked() ? View.GONE : View.VISIBLE);
        UserParametersHelper.fetchApplicationSettings(this, profile);
    }

    /**
     * Any empty row is removed first, then one loading row is appended unless one is already
     * present, so repeated calls never stack loading rows.
     */
    public final void loadBlockedRequesters(Integer pageId) {
        if (adapter.isEmpty) {
            adapter.isEmpty = false;
            int last = adapter.aliases.size() - 1;
            if (last >= 0 && adapter.aliases.get(last) != null) {
                adapter.aliases.remove(last);
                adapter.notifyItemRemoved(last);
            }
        }
        if (!adapter.isLoading) {
            adapter.isLoading = true;
            adapter.aliases.add(new P2PRBlockedAlias());
            // The position notified is the size after the add; with two entries the new row is
            // reported at position 3.
            adapter.notifyItemInserted(adapter.aliases.size());
        }
        // Turns on the overlay and the progress dialog for the length of the request.
        onLoadingChanged(true);
        // The page id is sent as a string, with 25 entries per page.
        GetP2PRBlockedRequestersParameters parameters = GetP2PRBlockedRequestersParameters.builder()
                .pageInfo(PageRequestInfo.builder()
                        .pageId(String.valueOf(pageId))
                        .perPage(25)
                        .build())
                .extendedProfile(profile)
                .build();

        new GetBlockedRequestersTask(this).execute(parameters);
    }

    /**
     * The loading row is removed before the result is applied. Paging flags are updated even when
     * blocking is off, but the aliases are applied only when blockingEnabled is true.
     */
    public final void onBlockedRequestersLoaded(final GetP2PRBlockedRequestersResponse response) {
        if (adapter.isLoading) {
            adapter.isLoading = false;
            int last = adapter.aliases.size() - 1;
            if (last >= 0 && adapter.aliases.get(last) != null) {
                adapter.aliases.remove(last);
                adapter.notifyItemRemoved(last);
            }
        }
        // Example: isNextPage false gives isLastPage true.
        isLastPage = !response.getP2prBlockedRequestersResponse().getPageResponseInfo().isNextPage();
        loading = false;
        if (blockingEnabled) {
            List<P2PRBlockedAlias> msisdns = response.getP2prBlockedRequestersResponse().getMsisdns();
            // A null msisdns list is passed to the adapter as an empty list.
            adapter.setAliases(msisdns == null ? Collections.emptyList() : msisdns);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the overlay and progress dialog while loading, and hides both when loading ends.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            binding.loadingBackgroundLayout.setVisibility(View.VISIBLE);
            showProgressDialog();
        } else {
            binding.loadingBackgroundLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        }
    }
}
