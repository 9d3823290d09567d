/*
 * Represents one point of interest as a map marker that the maps clustering utility can group.
 * Position, title and snippet come through ClusterItem, plus a point-of-interest type; all values
 * are final once constructed.
 */
package pl.com.bravivex.mobilenet.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import pl.com.bravivex.mobilenet.model.enums.PointOfInterestTypeEnum;

public class MapMarker implements ClusterItem {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final PointOfInterestTypeEnum type;

    public MapMarker(double lat, double lng, String title, String snippet, PointOfInterestTypeEnum type) {
        // The coordinates become a LatLng once here, so getPosition hands back the same object on
        // every call.
        this.position = new LatLng(lat, lng);
        this.title = title;
        this.snippet = snippet;
        this.type = type;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public PointOfInterestTypeEnum getType() {
        return type;
    }
}
