/*
 * Connects scroll paging to the blocked-requesters list on BlikP2PRSettingsActivity. It reports
 * the activity's loading and isLastPage flags. For the next page it sets loading, increments
 * currentPage and calls loadBlockedRequesters.
 */
package app.ui.blik;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;

public final class SettingsPagingListener extends RecyclerPaginationListener {
    public final BlikP2PRSettingsActivity activity;

    /**
     * Returns loading as stored, unchanged.
     */
    @Override
    public final boolean isLoading() {
        return activity.loading;
    }

    @Override
    public final boolean isLastPage() {
        return activity.isLastPage;
    }

    @Override
    public final void loadNextPage() {
        // loading is set before the request so that extra scroll events cannot load the same page
        // twice. Paging stays blocked until the activity clears it.
        activity.loading = true;
        ++activity.currentPage;
        activity.loadBlockedRequesters(activity.currentPage);
    }


    public SettingsPagingListener(BlikP2PRSettingsActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }
}
