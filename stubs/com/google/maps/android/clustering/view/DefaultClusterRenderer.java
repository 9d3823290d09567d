package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import java.util.Collection;

/**
 * Stand-in for android-maps-utils' DefaultClusterRenderer (see ClusterManager): puts the cluster
 * manager's items on the map, one marker each, at the item's position with its title and snippet,
 * through the hooks that subclasses override. It makes no clusters, so onBeforeClusterRendered is
 * never reached from here.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private final ClusterManager<T> clusterManager;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    /** Draws the items anew in the manager's marker collection. */
    public void render(Collection<T> items) {
        MarkerManager.Collection markers = clusterManager.getMarkerCollection();
        markers.clear();
        for (T item : items) {
            MarkerOptions options = new MarkerOptions().position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet());
            onBeforeClusterItemRendered(item, options);
            Marker marker = markers.addMarker(options);
            onClusterItemRendered(item, marker);
        }
    }

    /** Before an item's marker is made: a subclass may change its options (the icon). */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** After an item's marker is on the map. */
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    /** Before a cluster's marker is made. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }
}
