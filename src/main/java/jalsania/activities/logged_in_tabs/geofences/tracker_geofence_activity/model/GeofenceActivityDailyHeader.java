package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.model;

// Day header row ("EEEE, M/d/yy") of the paged geofence visits list
public class GeofenceActivityDailyHeader {
    /**
     * Stored and returned as given; this class does no date formatting.
     */
    private String title;

    public GeofenceActivityDailyHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
