package com.google.android.gms.maps;

/**
 * Stand-in for play-services-maps' OnMapReadyCallback (see GoogleMap): told the map once the map
 * fragment's view exists.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
