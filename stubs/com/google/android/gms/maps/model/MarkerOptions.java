package com.google.android.gms.maps.model;

/**
 * Stand-in for play-services-maps' MarkerOptions (see com.google.android.gms.maps.GoogleMap): what
 * a marker is made from. No icon means the standard red marker.
 */
public final class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    /**
     * Here getIcon starts as a hue-0 marker; in the library it stays null until icon() is set.
     */
    private BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker(0.0f);

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
