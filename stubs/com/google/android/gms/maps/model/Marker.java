package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for play-services-maps' Marker (see com.google.android.gms.maps.GoogleMap): a marker on
 * the map, made by GoogleMap.addMarker from its options.
 */
public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /** Takes the marker off the map. */
    public void remove() {
        map.remove(this);
    }
}
