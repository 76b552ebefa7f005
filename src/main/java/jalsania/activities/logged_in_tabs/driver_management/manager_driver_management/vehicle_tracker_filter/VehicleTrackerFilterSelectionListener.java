/*
 * Receives the trackers chosen on the filter screen, and whether they are all of them, when the
 * screen closes.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.vehicle_tracker_filter;

import jalsania.database.entities.trackers.Tracker;

import java.util.List;

public interface VehicleTrackerFilterSelectionListener {
    void onVehicleTrackerFilterSelectedResult(List<Tracker> trackers, Boolean areAllTrackersSelected);
}
