/*
 * Carries the two lists that GeofenceActivityFactory.build produces: all visits, newest first, and
 * one visit per geofence id. The no-argument constructor, used when there is no data, leaves both
 * as empty lists rather than null. The getters return the stored lists themselves, so changes made
 * through them change this result.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model;

import java.util.ArrayList;

public class GeofenceFactoryResult {
    private ArrayList<GeofenceActivity> geofenceEvents = new ArrayList<>();
    private ArrayList<GeofenceActivity> uniqueGeofences = new ArrayList<>();

    public GeofenceFactoryResult() {}

    public GeofenceFactoryResult(ArrayList<GeofenceActivity> geofenceEvents, ArrayList<GeofenceActivity> uniqueGeofences) {
        this.geofenceEvents = geofenceEvents;
        this.uniqueGeofences = uniqueGeofences;
    }

    public ArrayList<GeofenceActivity> getGeofenceEvents() {
        return geofenceEvents;
    }

    public void setGeofenceEvents(ArrayList<GeofenceActivity> geofenceEvents) {
        this.geofenceEvents = geofenceEvents;
    }

    public ArrayList<GeofenceActivity> getUniqueGeofences() {
        return uniqueGeofences;
    }

    public void setUniqueGeofences(ArrayList<GeofenceActivity> uniqueGeofences) {
        this.uniqueGeofences = uniqueGeofences;
    }
}
