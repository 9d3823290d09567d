package com.google.maps.android.clustering;

/**
 * Stand-in for android-maps-utils' Cluster (see ClusterManager): several items drawn as one marker.
 * This stand-in draws every item as its own marker, so no cluster is ever made and it has no members.
 */
public interface Cluster<T extends ClusterItem> {
}
