/*
 * Callback for choosing a tracker's geofence visits, passed as TrackerGeofenceVisits.
 */
package jalsania.activities.logged_in_tabs.geofences;

import jalsania.activities.logged_in_tabs.geofences.model.TrackerGeofenceVisits;

public interface TrackerGroupSelectedListener {
    void trackerVisitsSelected(TrackerGeofenceVisits trackerGeofenceVisits);
}
