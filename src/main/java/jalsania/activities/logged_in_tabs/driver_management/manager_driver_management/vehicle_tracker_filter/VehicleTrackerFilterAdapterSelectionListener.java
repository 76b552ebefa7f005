/*
 * Called after each row tap with whether every tracker is now selected.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.vehicle_tracker_filter;

public interface VehicleTrackerFilterAdapterSelectionListener {
    void onTrackerSelectionChanged(Boolean areAllTrackersSelected);
}
