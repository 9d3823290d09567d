package mapview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import pl.psbank.psbankpl.R;

/**
 * The window shown over a tapped ATM or branch: its name, its street and city, and the navigate
 * action (a tap on the window is handled by the marker collection's info window click listener).
 */
public final class PointOfInterestInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final Activity activity;

    public PointOfInterestInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View window = activity.getLayoutInflater().inflate(R.layout.map_info_window, null);
        ((TextView) window.findViewById(R.id.marker_title)).setText(marker.getTitle());
        ((TextView) window.findViewById(R.id.marker_snippet)).setText(marker.getSnippet());
        return window;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
