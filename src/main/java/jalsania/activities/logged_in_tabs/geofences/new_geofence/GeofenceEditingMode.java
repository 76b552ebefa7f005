/*
 * Modes that both geofence view models switch between, starting at circle_first_point.
 */
package jalsania.activities.logged_in_tabs.geofences.new_geofence;

public enum GeofenceEditingMode {
    circle_first_point,
    circle_adjusting_radius,
    polygon_editing,
    landmark_editing,
}
