package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for play-services-maps' SupportMapFragment (see GoogleMap): its view is the stand-in's
 * plain map, a scrolling list of the markers. getMapAsync hands the map to the callback on the main
 * looper once the view exists.
 */
public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.setFillViewport(true);
        LinearLayout surface = new LinearLayout(inflater.getContext());
        surface.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        map = new GoogleMap(surface);
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
        return scroll;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    /** The map is ready, then shown: its camera is at rest once the callback has set the map up. */
    private void deliver(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        handler.post(() -> {
            callback.onMapReady(ready);
            ready.cameraSettled();
        });
    }
}
