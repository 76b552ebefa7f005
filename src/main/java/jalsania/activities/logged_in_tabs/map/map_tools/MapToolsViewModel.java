/*
 * Exposes the stored map tool settings to the map screen and applies each change by writing it
 * through the repository and then logging it as an analytics event. Settings are read either as
 * LiveData, fetched once in the constructor and shared by every observer, or once through a
 * callback. Each update method writes first and logs second, and nothing is read back to confirm
 * the write.
 */
package jalsania.activities.logged_in_tabs.map.map_tools;

import jalsania.database.entities.map_tool_settings.MapToolSettings;
import jalsania.database.entities.map_tool_settings.MapToolValues;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The map tool settings (map type, traffic, clustering, tracker labels, zoom level) kept in the
 * map_tool_settings table; every change is written through the repository and logged.
 */
public class MapToolsViewModel extends AndroidViewModel {

    private LinxupRepo linxupRepo;
    private JalsaniaGAEventLogger logger;
    /**
     * Obtained once in the constructor, so every call to getMapToolSettings returns this same
     * LiveData instead of querying the repository again.
     */
    private LiveData<MapToolSettings> mapToolSettings;

    public MapToolsViewModel(@NonNull Application application) {
        super(application);
        linxupRepo = LinxupRepo.getInstance(application);
        logger = new JalsaniaGAEventLogger(application);
        mapToolSettings = linxupRepo.getMapToolSettings();
    }

    public LiveData<MapToolSettings> getMapToolSettings() {
        return mapToolSettings;
    }

    /**
     * One-shot read for callers that need the current settings without observing; the callback is
     * passed straight to the repository.
     */
    public void getMapToolSettingsNoLiveData(Function1<MapToolSettings, Unit> callback) {
        linxupRepo.getMapToolSettingsNoneLiveData(callback);
    }

    public void updateMapType(MapToolValues.MapType mapType) {
        linxupRepo.updateMapType(mapType);
        logger.logMapType(mapType);
    }

    public void updateShowTraffic(boolean showTraffic) {
        linxupRepo.updateShowTraffic(showTraffic);
        logger.logMapOptionTraffic(showTraffic);
    }

    public void updateShowClustering(boolean showClustering) {
        linxupRepo.updateShowClustering(showClustering);
        logger.logMapOptionClustering(showClustering);
    }

    public void updateTrackerLabelsOption(MapToolSettings.TRACKER_OPTIONS trackerLabelOption) {
        linxupRepo.updateTrackerLabelsOption(trackerLabelOption.option);
        // The repository stores the enum's option value, but the event only records whether labels
        // are shown: any option other than None logs true.
        logger.logMapOptionShowLabels(trackerLabelOption != MapToolSettings.TRACKER_OPTIONS.None);
    }

    public void updateZoomLevel(MapToolValues.ZoomLevel zoomLevel) {
        linxupRepo.updateZoomLevel(zoomLevel);
        logger.logMapZoom(zoomLevel);
    }
}
