package com.google.android.gms.maps.model;

/**
 * Stand-in for play-services-maps' BitmapDescriptorFactory (see com.google.android.gms.maps.GoogleMap),
 * with the one factory the app calls.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The standard marker in the given hue (0 to below 360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
