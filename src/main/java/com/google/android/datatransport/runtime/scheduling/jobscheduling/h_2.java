package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.location.Location;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikAliasSelectAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.hamburger.PointsOfInterestActivity;
import pl.com.bravivex.mobilenet.view.activity.hold.HoldsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnRecipientAccountsActivity;

/**
 * Chosen by a: pull-to-refresh of a paged list (b the screen, c its SwipeRefreshLayout), or, for
 * case 2, the user's last location for the map (b the map screen, c the location task).
 */
public final class h_2 implements SwipeRefreshLayout.OnRefreshListener, OnCompleteListener {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The case is passed first, then the two captured objects.
     */
    public h_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    /**
     * The pages loaded so far are dropped and the first page is loaded again.
     */
    @Override
    public final void onRefresh() {
        ((SwipeRefreshLayout) this.c).setRefreshing(false);
        switch (this.a) {
            case 1: {
                BlikAliasSelectAccountsActivity activity = (BlikAliasSelectAccountsActivity) this.b;
                if (activity.accountsTask != null) {
                    activity.accountsTask.cancel(false);
                }
                activity.loading = false;
                activity.lastPage = false;
                activity.currentPage = 1;
                activity.accountsAdapter.clearAccounts();
                activity.loadPage(1);
                return;
            }
            case 3: {
                // The holds sum is loaded again with the first page.
                HoldsActivity activity = (HoldsActivity) this.b;
                activity.loading = false;
                activity.lastPageReached = false;
                activity.page = 1;
                activity.adapter.clearItems();
                activity.loadHoldsPage(1);
                activity.loadHoldsSummary();
                return;
            }
            default: {
                TransferOwnRecipientAccountsActivity activity = (TransferOwnRecipientAccountsActivity) this.b;
                if (activity.loadTask != null) {
                    activity.loadTask.cancel(false);
                }
                activity.isRefreshing = false;
                activity.lastPage = false;
                activity.currentPage = 1;
                activity.accountsAdapter.clearAccounts();
                activity.loadAccounts(1);
                return;
            }
        }
    }

    /**
     * Centres the map on the last known location, or on the whole country when there is none.
     */
    @Override
    public final void onComplete(Task task) {
        PointsOfInterestActivity activity = (PointsOfInterestActivity) this.b;
        Task<Location> locationTask = (Task<Location>) this.c;
        if (locationTask.isSuccessful() && locationTask.getResult() != null) {
            Location location = locationTask.getResult();
            activity.lastLocation = location;
            activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), 12.0F));
        } else {
            activity.moveCameraToPoland();
        }
    }
}
