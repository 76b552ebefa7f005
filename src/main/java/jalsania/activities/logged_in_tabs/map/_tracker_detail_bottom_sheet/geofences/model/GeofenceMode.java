/*
 * Wraps the STATE enum, whose three constants cover all geofences, a selected geofence, and none
 * found.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model;

public class GeofenceMode {

    public enum STATE {
        ALL_GEOFENCES,
        SELECTED_GEOFENCE,
        NO_GEOFENCES_FOUND
    }
}
