package jalsania.activities.logged_in_tabs.map.clustering;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A marker of the clustered map: a tracker, or a geofence visit, placed at its model's latitude/longitude.
 */
public class LinxupClusterItem implements ClusterItem {

    private ClusterModel model;

    public LinxupClusterItem(ClusterModel model) {
        this.model = model;
    }

    @Override
    public LatLng getPosition() {
        // Built fresh on each call, so the marker position follows the model's current
        // coordinates.
        return new LatLng(model.getLatitude(), model.getLongitude());
    }

    @Override
    public String getTitle() {
        // Empty, so markers carry no title or snippet text.
        return "";
    }

    @Override
    public String getSnippet() {
        return "";
    }

    public ClusterModel getModel() {
        return model;
    }
}
