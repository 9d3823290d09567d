package com.google.android.gms.maps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for play-services-maps' GoogleMap. The library's map is drawn by a Google Play services
 * module that is not part of any build and not there under Robolectric, so its map never becomes
 * ready here. This plain map lists its markers in SupportMapFragment's view, each as a dot of its
 * icon's hue followed by its title. A tap on a marker opens its info window under it (the info
 * window adapter's view, else the title and snippet) and a tap on the info window goes to the
 * info-window click listener. The map type shows as the background (normal light, hybrid dark).
 * The list has no camera or my-location layer to show; each camera move, and the map's first
 * showing, ends with the camera-idle listener.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    /** Makes the view of a marker's info window; null from both means the default window. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final LinearLayout surface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Marker, MarkerOptions> markers = new LinkedHashMap<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraIdleListener cameraIdleListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private Marker infoWindowMarker;
    private boolean drawPending;

    GoogleMap(LinearLayout surface) {
        this.surface = surface;
        draw();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The my-location layer needs a location permission, as on a device. */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = surface.getContext();
        if (enabled
                && context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public void setMapType(int type) {
        mapType = type;
        redraw();
    }

    public void animateCamera(CameraUpdate update) {
        cameraSettled();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        redraw();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.put(marker, options);
        redraw();
        return marker;
    }

    /** Takes a marker off the map (Marker.remove). */
    public void remove(Marker marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) {
            infoWindowMarker = null;
        }
        redraw();
    }

    /** The camera has come to rest: the camera-idle listener hears of it when the main looper gets to it. */
    void cameraSettled() {
        handler.post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    /** Changes come in bursts (a marker at a time): the view is drawn again once, after them. */
    private void redraw() {
        if (!drawPending) {
            drawPending = true;
            handler.post(this::draw);
        }
    }

    private void draw() {
        drawPending = false;
        Context context = surface.getContext();
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        surface.removeAllViews();
        surface.setBackgroundColor(mapType == MAP_TYPE_NORMAL ? 0xFFEEEAE2 : 0xFF3D5240);
        for (Map.Entry<Marker, MarkerOptions> entry : markers.entrySet()) {
            Marker marker = entry.getKey();
            ShapeDrawable dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(Color.HSVToColor(new float[] {entry.getValue().getIcon().hue, 1f, 1f}));
            dot.setIntrinsicWidth(2 * pad);
            dot.setIntrinsicHeight(2 * pad);
            TextView row = new TextView(context);
            row.setText(marker.getTitle());
            row.setTextColor(mapType == MAP_TYPE_NORMAL ? Color.BLACK : Color.WHITE);
            row.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null);
            row.setCompoundDrawablePadding(pad);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                infoWindowMarker = marker == infoWindowMarker ? null : marker;
                draw();
            });
            surface.addView(row);
            if (marker == infoWindowMarker) {
                surface.addView(infoWindow(marker, pad));
            }
        }
    }

    private View infoWindow(Marker marker, int pad) {
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            LinearLayout standard = new LinearLayout(surface.getContext());
            standard.setOrientation(LinearLayout.VERTICAL);
            standard.setBackgroundColor(Color.WHITE);
            standard.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(surface.getContext());
            title.setText(marker.getTitle());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            standard.addView(title);
            if (marker.getSnippet() != null) {
                TextView snippet = new TextView(surface.getContext());
                snippet.setText(marker.getSnippet());
                standard.addView(snippet);
            }
            window = standard;
        }
        FrameLayout frame = new FrameLayout(surface.getContext());
        frame.setPadding(4 * pad, 0, pad, pad);
        frame.addView(window);
        frame.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        return frame;
    }
}
