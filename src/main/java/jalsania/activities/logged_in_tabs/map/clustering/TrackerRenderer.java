/*
 * Supplies marker icons to the clustering library's renderer. Single items get an icon that
 * StatusIconUtil builds from their model type and the current label option. Clusters get a
 * generated icon showing their item count. The label option is set from outside and read each time
 * an item marker is created or updated, so a change applies to markers drawn afterwards.
 */
package jalsania.activities.logged_in_tabs.map.clustering;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model.GeofenceActivity;
import jalsania.database.entities.map_tool_settings.MapToolSettings;
import jalsania.database.entities.trackers.Tracker;
import jalsania.util.StatusIconUtil;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

/**
 * Draws the clustered map: a tracker as the plain (unclustered) markers are drawn, with its name or time label
 * when the label option asks for one, a geofence visit with its name, and a cluster as a gray circle with the count.
 */
public class TrackerRenderer extends DefaultClusterRenderer<LinxupClusterItem> {

    private final Context context;
    private final IconGenerator clusterIconGenerator;
    /**
     * Name labels are used until setTrackerLabelOptions is called.
     */
    private MapToolSettings.TRACKER_OPTIONS trackerLabelOptions = MapToolSettings.TRACKER_OPTIONS.Name;

    public TrackerRenderer(Context context, GoogleMap map, ClusterManager<LinxupClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;

        clusterIconGenerator = new IconGenerator(context);
        // Background and text style are fixed once here; makeIcon only changes the text.
        clusterIconGenerator.setBackground(StatusIconUtil.getResourceClusterDrawable(context));
        clusterIconGenerator.setTextAppearance(com.google.maps.android.R.style.amu_ClusterIcon_TextAppearance);
    }

    public void setTrackerLabelOptions(MapToolSettings.TRACKER_OPTIONS trackerLabelOptions) {
        this.trackerLabelOptions = trackerLabelOptions;
    }

    @Override
    protected void onBeforeClusterItemRendered(@NonNull LinxupClusterItem item, @NonNull MarkerOptions markerOptions) {
        // Set before super, so the library creates the marker with this icon.
        markerOptions.icon(getDescriptorForItem(item));
        super.onBeforeClusterItemRendered(item, markerOptions);
    }

    @Override
    protected void onClusterItemUpdated(@NonNull LinxupClusterItem item, @NonNull Marker marker) {
        // Existing markers get a fresh icon as well, so tracker changes and a new label option
        // appear on update.
        marker.setIcon(getDescriptorForItem(item));
        super.onClusterItemUpdated(item, marker);
    }

    @NonNull
    @Override
    protected BitmapDescriptor getDescriptorForCluster(@NonNull Cluster<LinxupClusterItem> cluster) {
        // The text is the item count, so a cluster of 12 trackers shows "12".
        return BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(String.valueOf(cluster.getSize())));
    }

    private BitmapDescriptor getDescriptorForItem(LinxupClusterItem item) {
        Bitmap bitmap = null;

        if (item.getModel() instanceof Tracker) {
            Tracker tracker = (Tracker) item.getModel();

            switch (trackerLabelOptions) {
                case Name:
                    bitmap = StatusIconUtil.createMarkerWithNameLabelFromLayout(context, tracker);
                    break;
                case Time:
                    bitmap = StatusIconUtil.createMarkerWithTimerLabelFromLayout(context, tracker);
                    break;
                // Covers None: the plain status icon with no label.
                default:
                    bitmap = StatusIconUtil.getResourceBitMap(context, tracker.getStatusIconKey());
            }
        } else if (item.getModel() instanceof GeofenceActivity) {
            bitmap = StatusIconUtil.createGeofenceMarker(context, (GeofenceActivity) item.getModel());
        }

        // Any other model type, or a null bitmap, falls back to the library's default marker.
        return bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : BitmapDescriptorFactory.defaultMarker();
    }
}
