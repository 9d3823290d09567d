package com.google.android.gms.maps;

/**
 * Stand-in for play-services-maps' UiSettings (see GoogleMap): the map's controls the app turns on
 * or off. The stand-in's map view draws no controls, so the settings change nothing.
 */
public final class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
