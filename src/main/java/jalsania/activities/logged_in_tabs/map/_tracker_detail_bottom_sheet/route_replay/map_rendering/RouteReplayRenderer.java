/*
 * Renders route replay cluster items as individual map markers. Each icon is the vector drawable
 * chosen by the item's EventMarker and is centred on its position. The same icon, title and
 * snippet are applied again when an existing marker is updated for an item.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.map_rendering;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.EventMarker;
import jalsania.util.StatusIconUtil;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;

public class RouteReplayRenderer extends GeneralRouteReplayClusterRenderer<RouteReplayClusterItem> {

    private final Context context;

    public RouteReplayRenderer(Context context, GoogleMap map, ClusterManager<RouteReplayClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        // Groups of fewer than 50 nearby items are drawn as separate markers rather than as one
        // cluster icon.
        setMinClusterSize(50);
    }

    @Override
    protected void onBeforeClusterItemRendered(RouteReplayClusterItem item, MarkerOptions markerOptions) {
        EventMarker event = item.getEvent();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(context, event.getMarkerAsset())));
        // Centres the icon on the event position instead of the default bottom-centre anchor, so
        // direction arrows sit on the point.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.title(item.getTitle());
        markerOptions.snippet(item.getSnippet());
        super.onBeforeClusterItemRendered(item, markerOptions);
    }

    @Override
    protected void onClusterItemUpdated(RouteReplayClusterItem item, Marker marker) {
        EventMarker event = item.getEvent();
        // Only the icon, title and snippet are reset here; the anchor set at creation stays on the
        // marker.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(context, event.getMarkerAsset())));
        marker.setTitle(item.getTitle());
        marker.setSnippet(item.getSnippet());
    }
}
