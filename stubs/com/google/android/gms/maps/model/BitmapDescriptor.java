package com.google.android.gms.maps.model;

/**
 * Stand-in for play-services-maps' BitmapDescriptor (see com.google.android.gms.maps.GoogleMap): a
 * marker's icon, which the stand-in's map view draws as a dot of the icon's hue.
 */
public final class BitmapDescriptor {
    /** Hue in degrees, 0 to below 360. */
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
