/*
 * Wraps one EventMarker as an item the map clustering library can place. Its position comes from
 * the marker, and its title and snippet are empty, so the markers carry no default info text.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.map_rendering;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.EventMarker;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class RouteReplayClusterItem implements ClusterItem {

    private EventMarker eventMarker;

    public RouteReplayClusterItem(EventMarker eventMarker) {
        this.eventMarker = eventMarker;
    }

    @Override
    public LatLng getPosition() {
        return this.eventMarker.getPosition();
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSnippet() {
        return "";
    }

    public EventMarker getEvent() {
        return eventMarker;
    }


}
