package app.util;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import pl.com.bravivex.mobilenet.model.MapMarker;

/**
 * Draws map clusters with the maps utility's default renderer and changes only single items, which
 * appear as the default pin tinted by their MapMarker type. Items must be MapMarker instances, or
 * rendering fails with ClassCastException.
 */
public final class MapMarkerRenderer extends DefaultClusterRenderer {

    public MapMarkerRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    public void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        // defaultMarker takes a hue in degrees from 0 to 360, so getMarkerColor must supply a
        // value in that range.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(((MapMarker) item).getType().getMarkerColor()));
    }

    @Override
    public void onClusterItemRendered(ClusterItem clusterItem, Marker marker) {
        // The cast adds no drawing change; it only makes non-MapMarker items fail here.
        super.onClusterItemRendered((MapMarker) clusterItem, marker);
    }

    @Override
    public void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        // Clusters keep the default bubble and item count.
        super.onBeforeClusterRendered(cluster, markerOptions);
    }
}
