/*
 * Receives the DriverPosition of the row tapped in TrackerAdapter.
 */
package jalsania.activities.logged_in_tabs.driver_management;

import jalsania.webservice._old_services.models.DriverPosition;

public interface TrackerSelectionListener {
    void onTrackerSelected(DriverPosition tracker);
}
