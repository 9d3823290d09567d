package com.google.maps.android.collections;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for android-maps-utils' MarkerManager (see com.google.maps.android.clustering.ClusterManager):
 * the map's markers in collections, each with its own info window adapter and info-window click
 * listener. The manager takes the map's info windows and their clicks and hands each to the
 * collection that holds the marker.
 */
public class MarkerManager implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {
    private final GoogleMap map;
    private final Map<Marker, Collection> owners = new HashMap<>();

    public MarkerManager(GoogleMap map) {
        this.map = map;
        map.setInfoWindowAdapter(this);
        map.setOnInfoWindowClickListener(this);
    }

    public Collection newCollection() {
        return new Collection();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Collection owner = owners.get(marker);
        return owner != null && owner.infoWindowAdapter != null ? owner.infoWindowAdapter.getInfoWindow(marker) : null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        Collection owner = owners.get(marker);
        return owner != null && owner.infoWindowAdapter != null ? owner.infoWindowAdapter.getInfoContents(marker) : null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Collection owner = owners.get(marker);
        if (owner != null && owner.infoWindowClickListener != null) {
            owner.infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** Markers added to the map through it, removed together. */
    public class Collection {
        private final List<Marker> markers = new ArrayList<>();
        private GoogleMap.InfoWindowAdapter infoWindowAdapter;
        private GoogleMap.OnInfoWindowClickListener infoWindowClickListener;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            owners.put(marker, this);
            return marker;
        }

        /** Removes this collection's markers from the map. */
        public void clear() {
            for (Marker marker : markers) {
                marker.remove();
                owners.remove(marker);
            }
            markers.clear();
        }

        public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
            infoWindowAdapter = adapter;
        }

        public void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
            infoWindowClickListener = listener;
        }
    }
}
