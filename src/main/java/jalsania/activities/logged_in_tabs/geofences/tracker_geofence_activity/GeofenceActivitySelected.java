/*
 * Callback for reacting when the user picks one geofence activity entry.
 */
package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity;

import jalsania.database.entities.geofences.GeofenceActivity;

public interface GeofenceActivitySelected {
    void onGeofenceActivitySelected(GeofenceActivity activity);
}
