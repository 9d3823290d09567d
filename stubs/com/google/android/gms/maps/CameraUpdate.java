package com.google.android.gms.maps;

/**
 * Stand-in for play-services-maps' CameraUpdate (see GoogleMap): a camera move, made by
 * CameraUpdateFactory and applied by GoogleMap.animateCamera. The stand-in's map, a plain list,
 * has no camera to move.
 */
public final class CameraUpdate {
    CameraUpdate() {
    }
}
