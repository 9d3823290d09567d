package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

/**
 * Stand-in for android-maps-utils' ClusterManager, which draws through the real map's projection,
 * camera and animations that the stand-in GoogleMap (stubs/com/google/android/gms/maps) doesn't
 * have. This one keeps the items in its algorithm and, on cluster() and each time the camera comes
 * to rest, has its renderer put them on the map as one marker per item, in the marker collection;
 * the cluster marker collection stays empty.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private DefaultClusterRenderer<T> renderer;
    private NonHierarchicalViewBasedAlgorithm<T> algorithm;

    public ClusterManager(Context context, GoogleMap map) {
        MarkerManager markerManager = new MarkerManager(map);
        markers = markerManager.newCollection();
        clusterMarkers = markerManager.newCollection();
        renderer = new DefaultClusterRenderer<>(context, map, this);
        algorithm = new NonHierarchicalViewBasedAlgorithm<>(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setAlgorithm(NonHierarchicalViewBasedAlgorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public void addItem(T item) {
        algorithm.addItem(item);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    /** Puts the items on the map now. */
    public void cluster() {
        renderer.render(algorithm.getItems());
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }
}
