package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for android-maps-utils' NonHierarchicalViewBasedAlgorithm (see ClusterManager): holds
 * the cluster manager's items. The library groups the items in view by screen distance; this
 * stand-in groups none (every item is drawn as its own marker), so the screen size goes unused.
 */
public class NonHierarchicalViewBasedAlgorithm<T extends ClusterItem> {
    private final List<T> items = new ArrayList<>();

    public NonHierarchicalViewBasedAlgorithm(int screenWidth, int screenHeight) {
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public Collection<T> getItems() {
        return new ArrayList<>(items);
    }
}
